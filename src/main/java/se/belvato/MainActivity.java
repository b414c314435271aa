/*
 * Hosts a three-page ViewPager (menu, places and orders) and handles the menu's navigation,
 * sign-in and sign-out. Menu clicks move the pager or open outside links. Login and logout change
 * Session, and onSessionChanged then pushes the change into every page the adapter has registered.
 * A shop started from the main page reports back through onActivityResult, which moves to the
 * orders page and reloads it when an order was created.
 */
package se.belvato;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import se.belvato.analytics.FirebaseHelper;
import se.belvato.api.PejApi;
import se.belvato.orders.OrderListFragment;
import se.evvinor.pej.R;

public class MainActivity extends AppCompatActivity implements MainMenuInteractionListener {

    /**
     * These are page indices in the pager. onSessionChanged casts the registered fragments by
     * them, so index 0 must be MainMenuFragment, 1 MainFragment and 2 OrderListFragment.
     */
    private static final int PAGE_MENU = 0;
    private static final int PAGE_MAIN = 1;
    private static final int PAGE_ORDERS = 2;

    private ViewPager pager;
    private MainPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseHelper.init(this);
        // Analytics collection is off whenever FirebaseHelper.inTestLab returns true and on
        // otherwise. It is set before the start event is logged.
        FirebaseHelper.getFirebaseAnalytics(this).setAnalyticsCollectionEnabled(!FirebaseHelper.inTestLab(this));
        FirebaseHelper.getFirebaseAnalytics(this).logEvent(FirebaseHelper.FIREBASE_EVENT_START_APP, null);
        setContentView(R.layout.main_activity);
        pager = findViewById(R.id.pager);
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);
        pager.setCurrentItem(PAGE_MAIN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for the shop request code that carries one of the two order-created codes
        // leads to the orders page; every other result is ignored.
        if (requestCode == Constants.SHOP_REQUEST_CODE && (resultCode == Constants.SHOP_RESULT_ORDER_CREATED
                || resultCode == Constants.SHOP_RESULT_COUNTER_ORDER_CREATED)) {
            pager.setCurrentItem(PAGE_ORDERS);
            reloadOrders();
        }
    }

    @Override
    public void onClickOrderHistory() {
        pager.setCurrentItem(PAGE_ORDERS);
    }

    @Override
    public void onClickProfile() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.profile)
                .setMessage(Session.getName(this))
                .setPositiveButton(R.string.log_out, (dialog, which) -> {
                    Session.clear(this);
                    onSessionChanged();
                })
                .show();
    }

    @Override
    public void onClickFeedback() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
    }

    @Override
    public void onClickAbout() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(FlavorConstants.ABOUT_BRANCH_URL)));
    }

    @Override
    public void onClickBack() {
        pager.setCurrentItem(PAGE_MAIN);
    }

    @Override
    public void onCLickLogin() {
        // PejApi posts this callback to the main thread, so the toast and the page updates need no
        // thread switch.
        PejApi.login((result, error) -> {
            Bundle params = new Bundle();
            params.putBoolean(FirebaseHelper.FIREBASE_PARAM_SUCCESS, error == null);
            FirebaseHelper.getFirebaseAnalytics(this).logEvent(FirebaseHelper.FIREBASE_EVENT_LOGIN, params);
            // On failure only a toast is shown and the session is left as it was.
            if (error != null) {
                Toast.makeText(this, R.string.login_failed, Toast.LENGTH_LONG).show();
                return;
            }
            Session.save(this, result.optString("token"), result.optString("name"));
            onSessionChanged();
        });
    }

    /** Tells the live pages that the customer signed in or out. */
    private void onSessionChanged() {
        // Each page is null-checked because getRegisteredFragment may return null for a page the
        // adapter has not registered. Such a page is skipped, and it reads Session afresh when its
        // view is created.
        MainMenuFragment menu = (MainMenuFragment) pagerAdapter.getRegisteredFragment(PAGE_MENU);
        if (menu != null) {
            menu.refresh();
        }
        MainFragment main = (MainFragment) pagerAdapter.getRegisteredFragment(PAGE_MAIN);
        if (main != null) {
            main.reload();
        }
        reloadOrders();
    }

    private void reloadOrders() {
        OrderListFragment orders = (OrderListFragment) pagerAdapter.getRegisteredFragment(PAGE_ORDERS);
        if (orders != null) {
            orders.reload();
        }
    }
}
