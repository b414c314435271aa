/*
 * Runs the app as a walkthrough rather than a check. It starts MainActivity against the stub
 * server and records every pager page signed out and again after tapping login. When the flavor
 * has member cards and login worked, it adds a card, opens a top-up, types sample amounts and
 * pays. show prints the visible texts of one view tree through printTexts and draws a second view,
 * usually the whole window, into a PNG.
 */
package se.belvato;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import se.belvato.shop.ShopActivity;
import se.evvinor.pej.R;

/**
 * Not a test of a job: the README's start command. Starts the server replacement with the sample
 * data (-DstopServer=true stops it first) and the app under Robolectric, shows each page signed out
 * and signed in, enters a shop, prints the texts shown and writes a PNG of each screen to
 * target/screens.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends ServerTest {

    @Test
    public void start() throws IOException {
        // With the server stopped every later request fails, so the screens show the error paths.
        // The waits below accept either outcome.
        if (Boolean.getBoolean("stopServer")) {
            server.stop();
        }
        MainActivity activity = startApp();
        ViewPager pager = activity.findViewById(R.id.pager);
        RecyclerView places = activity.findViewById(R.id.places);
        // Either place rows or the shown error message ends the wait, so this works with and
        // without a server.
        waitFor(() -> places.getChildCount() > 0 || activity.findViewById(R.id.message).isShown());
        showPages(activity, "signed-out");

        pager.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== tap " + ((TextView) activity.findViewById(R.id.loginMenuItem)).getText());
        activity.findViewById(R.id.loginMenuItem).performClick();
        // Login likewise ends in a session or a toast, and the printed line says which.
        waitFor(() -> Session.isSignedIn(activity) || ShadowToast.getTextOfLatestToast() != null);
        System.out.println(Session.isSignedIn(activity) ? "signed in as " + Session.getName(activity)
                : "toast: " + ShadowToast.getTextOfLatestToast());
        showPages(activity, "after-login");

        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Member cards are only walked where the flavor enables them and a session exists.
        if (FlavorConstants.HAS_MEMBER_CARDS && Session.isSignedIn(activity)) {
            RecyclerView cards = activity.findViewById(R.id.memberCards);
            waitFor(() -> cards.getChildCount() > 0);
            int rows = cards.getChildCount();
            ((ViewGroup) cards.getChildAt(rows - 1)).getChildAt(1).performClick();
            waitFor(() -> cards.getChildCount() == rows + 1);
            cards.getChildAt(0).findViewById(R.id.btnShowMore).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            show(cards, activity.getWindow().getDecorView(), "member-cards");
            ((ViewGroup) cards.getChildAt(0)).getChildAt(0).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            EditText amount = activity.findViewById(R.id.amountInput);
            // The selected state is printed for each amount. The tests expect only 150 to select
            // the button.
            for (String typed : new String[] {"0", "abc", "", "150"}) {
                amount.setText(typed);
                shadowOf(Looper.getMainLooper()).idle();
                System.out.println("typed '" + typed + "': button selected " + activity.findViewById(R.id.actionButton).isSelected());
            }
            TextView body = activity.findViewById(R.id.bodyText);
            String before = body.getText().toString();
            activity.findViewById(R.id.actionButton).performClick();
            // A change of the body text marks the end of the top-up, whatever its outcome.
            waitFor(() -> !body.getText().toString().equals(before));
            show(activity.getSupportFragmentManager().findFragmentById(android.R.id.content).getView(),
                    activity.getWindow().getDecorView(), "top-up");
            // Popping the top-up returns to the main page before the shop step.
            activity.getSupportFragmentManager().popBackStackImmediate();
        }

        if (places.getChildCount() > 0) {
            places.getChildAt(0).performClick();
            // Robolectric records startActivityForResult without launching anything, so the
            // recorded intent is used to build ShopActivity here.
            ShopActivity shop = Robolectric.buildActivity(ShopActivity.class,
                    shadowOf(activity).getNextStartedActivityForResult().intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            show(shop.getWindow().getDecorView(), shop.getWindow().getDecorView(), "shop");
        }
    }

    private void showPages(MainActivity activity, String state) throws IOException {
        ViewPager pager = activity.findViewById(R.id.pager);
        // Three pages, matching the menu, main page and order list of MainPagerAdapter.
        for (int page = 0; page < 3; page++) {
            pager.setCurrentItem(page, false);
            shadowOf(Looper.getMainLooper()).idle();
            TextView orders = activity.findViewById(R.id.empty);
            // With no empty view the wait ends at once; otherwise it waits until that view no
            // longer shows the loading text.
            waitFor(() -> orders == null || !orders.getText().toString().equals(activity.getString(R.string.loading)));
            System.out.println("== page " + page + ": " + pager.getAdapter().getPageTitle(page) + " (" + state + ")");
            show(((MainPagerAdapter) pager.getAdapter()).getRegisteredFragment(page).getView(),
                    activity.getWindow().getDecorView(), state + "-page" + page);
        }
    }

    private void show(View texts, View screen, String name) throws IOException {
        printTexts(texts);
        // The bitmap takes the view's laid-out size, which the Config qualifiers fix at 360 by 640
        // dp at xhdpi.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        // Creates target/screens on first use, since FileOutputStream cannot create missing parent
        // folders.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   wrote " + file);
    }

    private void printTexts(View view) {
        // A view that is not shown is skipped together with all its children, so only what is on
        // screen gets printed.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field prints its hint, marked [hint], and a field with neither text nor
            // hint prints nothing.
            if (text.length() > 0 || text.getHint() != null) {
                System.out.println("   " + (text.length() > 0 ? text.getText() : "[hint] " + text.getHint()));
            }
        } else if (view instanceof ListView) {
            ListView list = (ListView) view;
            for (int i = 0; i < list.getCount(); i++) {
                System.out.println("   " + list.getItemAtPosition(i));
            }
        }
        // A ListView's items are already printed from its adapter, so its children are not walked
        // again; every other group is walked depth first.
        if (view instanceof ViewGroup && !(view instanceof ListView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
