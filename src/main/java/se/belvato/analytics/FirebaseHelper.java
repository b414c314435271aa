/*
 * Centralizes analytics event and parameter names and holds one shared FirebaseAnalytics instance.
 * That instance is created either eagerly by init or lazily on the first getFirebaseAnalytics
 * call. It also checks a system setting to see whether the device reports running in Firebase Test
 * Lab.
 */
package se.belvato.analytics;

import android.content.Context;
import android.provider.Settings;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseHelper {

    public static final String FIREBASE_EVENT_START_APP = "start_app";
    public static final String FIREBASE_EVENT_ENTER_SHOP = "enter_shop";
    public static final String FIREBASE_EVENT_ENTER_MENU = "enter_menu";
    public static final String FIREBASE_EVENT_CLICK_PRODUCT = "click_product";
    public static final String FIREBASE_EVENT_ADD_NON_FREE_ORDER_OPTION = "add_non_free_order_options";
    public static final String FIREBASE_EVENT_CLICK_PAY = "click_pay";
    public static final String FIREBASE_EVENT_ADD_CARD_STARTED = "add_card_started";
    public static final String FIREBASE_EVENT_ADD_CARD_FINISHED = "add_card_finished";
    public static final String FIREBASE_EVENT_PAYMENT_RESERVED = "payment_reserved";
    public static final String FIREBASE_EVENT_PAYMENT_ERROR = "payment_error";
    public static final String FIREBASE_EVENT_ADD_PROMO = "add_promo";
    public static final String FIREBASE_EVENT_TIP_ADDED = "tip_added";
    public static final String FIREBASE_EVENT_LOGIN = "login";

    public static final String FIREBASE_PARAM_SUCCESS = "success";

    /**
     * Shared static instance that stays null until init or getFirebaseAnalytics runs. It is
     * public, so it can also be read directly.
     */
    public static FirebaseAnalytics firebaseAnalytics;

    public static FirebaseAnalytics getFirebaseAnalytics(Context context)
    {
        // Created on the first call, and later calls reuse the same instance.
        if (firebaseAnalytics == null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        }
        return firebaseAnalytics;
    }

    public static void init(Context context) {
        // Assigns unconditionally, replacing any instance set earlier.
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    public static boolean inTestLab(Context context) {
        String testLabSetting =
                Settings.System.getString(context.getContentResolver(), "firebase.test.lab");
        // Comparing from the literal side returns false when the setting is absent and getString
        // yields null.
        return "true".equals(testLabSetting);
    }
}
