/*
 * Drives MainActivity under Robolectric against the stub server from ServerTest. It checks the
 * three-page pager, the menu items in both sign-in states, the login and logout round trip and a
 * failed login. It also covers analytics setup and where the server address and Stripe key come
 * from. Each test starts the app fresh through startApp; tests that need a session call signIn
 * first, so the session exists when the activity is set up.
 */
package se.belvato;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.provider.Settings;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import se.belvato.analytics.FirebaseHelper;
import se.belvato.orders.OrderListFragment;
import se.evvinor.pej.R;

public class MainActivityTest extends ServerTest {

    @Test
    public void opensOnTheMainPageOfThree() {
        MainActivity activity = startApp();
        // Page 1 of pages 0 to 2 is the middle page, so the app opens between the menu and the
        // order list.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem());
        MainPagerAdapter pages = pages(activity);
        assertTrue(pages.getRegisteredFragment(0) instanceof MainMenuFragment);
        assertTrue(pages.getRegisteredFragment(1) instanceof MainFragment);
        assertTrue(pages.getRegisteredFragment(2) instanceof OrderListFragment);
        assertEquals("Meny", pages.getPageTitle(0));
    }

    @Test
    public void signedOutMenuShowsLoginAndMovesThePager() {
        MainActivity activity = startApp();
        assertEquals(VISIBLE, activity.findViewById(R.id.loginMenuItem).getVisibility());
        // Signed out, only login and feedback are visible, while order history, profile and about
        // stay GONE.
        assertEquals(GONE, activity.findViewById(R.id.orderHistoryMenuItem).getVisibility());
        assertEquals(GONE, activity.findViewById(R.id.profileMenuItem).getVisibility());
        assertEquals(GONE, activity.findViewById(R.id.aboutMenuItem).getVisibility());
        assertEquals(VISIBLE, activity.findViewById(R.id.feedbackMenuItem).getVisibility());

        ViewPager pager = activity.findViewById(R.id.pager);
        // performClick runs the listener even on a GONE view, and this item moves the pager to the
        // order list on page 2.
        activity.findViewById(R.id.orderHistoryMenuItem).performClick();
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(0);
        // Idling lets the page change settle before the back button is pressed, which returns the
        // pager to the middle page.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.backButton).performClick();
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void signedInMenuShowsOrderHistoryAndProfile() {
        signIn();
        MainActivity activity = startApp();
        assertEquals(GONE, activity.findViewById(R.id.loginMenuItem).getVisibility());
        assertEquals(VISIBLE, activity.findViewById(R.id.orderHistoryMenuItem).getVisibility());
        assertEquals(VISIBLE, activity.findViewById(R.id.profileMenuItem).getVisibility());
    }

    @Test
    public void loginSignsInAndProfileLogsOut() {
        MainActivity activity = startApp();
        activity.findViewById(R.id.loginMenuItem).performClick();
        // Login answers asynchronously from the stub server, so the test waits for the profile
        // item instead of asserting at once.
        waitFor(() -> activity.findViewById(R.id.profileMenuItem).getVisibility() == VISIBLE);
        assertEquals(GONE, activity.findViewById(R.id.loginMenuItem).getVisibility());
        assertEquals("sample-customer-token", Session.getToken(activity));
        ListView orders = activity.findViewById(R.id.list);
        // Signing in also loads the order list, which holds three orders in the sample data.
        waitFor(() -> orders.getCount() == 3);

        activity.findViewById(R.id.profileMenuItem).performClick();
        // The profile dialog shows the signed-in name, and its positive button logs out.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Eleni Papadopoulou", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(Session.isSignedIn(activity));
        assertEquals(VISIBLE, activity.findViewById(R.id.loginMenuItem).getVisibility());
        assertEquals(GONE, activity.findViewById(R.id.profileMenuItem).getVisibility());
        // Logout clears the session, brings back the login item and empties the order list to 0
        // rows.
        assertEquals(0, orders.getCount());
    }

    @Test
    public void failedLoginSaysSoAndStaysSignedOut() {
        // With the server stopped before start, the login request fails, and the only sign of it
        // is a login_failed toast.
        server.stop();
        MainActivity activity = startApp();
        activity.findViewById(R.id.loginMenuItem).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.login_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(Session.isSignedIn(activity));
        assertEquals(VISIBLE, activity.findViewById(R.id.loginMenuItem).getVisibility());
    }

    @Test
    public void analyticsIsSetUpAtStartAlsoInsideTestLab() {
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(FirebaseHelper.inTestLab(context));
        // inTestLab reads the firebase.test.lab system setting, so writing true flips the answer
        // between the two asserts.
        Settings.System.putString(context.getContentResolver(), "firebase.test.lab", "true");
        assertTrue(FirebaseHelper.inTestLab(context));
        // Clearing the static instance first proves that starting the app sets analytics up again
        // even inside the test lab.
        FirebaseHelper.firebaseAnalytics = null;
        startApp();
        assertNotNull(FirebaseHelper.firebaseAnalytics);
    }

    @Test
    public void serverAndStripeKeyComeFromTheirSettings() {
        assertEquals(server.url(), Constants.getServer());
        // While pej.server is set, getServer returns the stub server's url; once it is cleared,
        // getServer falls back to its fixed default address.
        System.clearProperty("pej.server");
        assertEquals("https://api.ordering.example/", Constants.getServer());
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(context.getString(R.string.StripeLivePublicKey), Constants.getStripeId(context));
    }
}
