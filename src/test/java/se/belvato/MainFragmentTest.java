/*
 * Checks MainFragment, the middle page. It covers the place rows built from the sample data's
 * three places, which rows open ShopActivity and how the shop's result moves the pager. It also
 * covers the load error message and the member card list with show-more, add-a-card and opening
 * the top-up. Rows are reached by child index, so the tests depend on the order of the sample
 * data.
 */
package se.belvato;

import static android.view.View.GONE;
import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import se.belvato.membercard.MemberCardTopUpFragment;
import se.belvato.shop.ShopActivity;
import se.evvinor.pej.R;

public class MainFragmentTest extends ServerTest {

    /**
     * Returns the text currently shown by the TextView with the given id inside a row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void placeRowsShowTheShopGroupAndAnEnabledTapEntersTheShop() {
        MainActivity activity = startApp();
        RecyclerView places = activity.findViewById(R.id.places);
        // Places come from the stub server, so the main looper runs until all three rows are laid
        // out.
        waitFor(() -> places.getChildCount() == 3);
        View centrum = places.getChildAt(0), hamnen = places.getChildAt(1), soder = places.getChildAt(2);
        assertEquals("Grekiska Centrum", text(centrum, R.id.name));
        assertEquals(VISIBLE, centrum.findViewById(R.id.description).getVisibility());
        // Only the first row shows the top separator. A row with no description hides it as GONE,
        // so no space is left for it.
        assertEquals(VISIBLE, centrum.findViewById(R.id.separatorTop).getVisibility());
        assertEquals(GONE, hamnen.findViewById(R.id.description).getVisibility());
        assertEquals(GONE, hamnen.findViewById(R.id.separatorTop).getVisibility());
        // The third place is disabled: its arrow is INVISIBLE and its name is faded below full
        // alpha.
        assertEquals(INVISIBLE, soder.findViewById(R.id.arrow).getVisibility());
        assertTrue(soder.findViewById(R.id.name).getAlpha() < 1f);

        soder.performClick();
        // A tap on the disabled row starts nothing, while the enabled second row starts
        // ShopActivity for a result with SHOP_REQUEST_CODE.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        hamnen.performClick();
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Constants.SHOP_REQUEST_CODE, started.requestCode);
        assertEquals(ShopActivity.class.getName(), started.intent.getComponent().getClassName());
    }

    @Test
    public void onlyAShopResultWithAnOrderShowsTheOrderList() {
        MainActivity activity = startApp();
        ViewPager pager = activity.findViewById(R.id.pager);
        RecyclerView places = activity.findViewById(R.id.places);
        waitFor(() -> places.getChildCount() == 3);
        places.getChildAt(0).performClick();
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // The same intent is answered twice. A cancelled result leaves the pager on page 1, and
        // only SHOP_RESULT_COUNTER_ORDER_CREATED moves it to the order list on page 2.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertEquals(1, pager.getCurrentItem());
        shadowOf(activity).receiveResult(started.intent, Constants.SHOP_RESULT_COUNTER_ORDER_CREATED, null);
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void failedLoadingOfPlacesSaysSo() {
        // Stopping the server before start makes the places request fail, which shows the message
        // view with places_failed.
        server.stop();
        MainActivity activity = startApp();
        View message = activity.findViewById(R.id.message);
        waitFor(() -> message.getVisibility() == VISIBLE);
        assertEquals(activity.getString(R.string.places_failed), ((TextView) message).getText().toString());
    }

    @Test
    public void memberCardRowsShowMoreAddACardAndOpenTheTopUp() {
        signIn();
        MainActivity activity = startApp();
        ((MainFragment) pages(activity).getRegisteredFragment(1)).loadMemberCards();
        RecyclerView cards = activity.findViewById(R.id.memberCards);
        waitFor(() -> cards.getChildCount() == 3);
        View first = cards.getChildAt(0);
        assertEquals("Stamkund", text(first, R.id.title));
        assertEquals(GONE, first.findViewById(R.id.balance).getVisibility());
        // The last row is not a card. Its first child is GONE, and its second child adds a card,
        // taking the rows from 3 to 4 with the new card, Kort 3, placed before it.
        assertEquals(GONE, ((ViewGroup) cards.getChildAt(2)).getChildAt(0).getVisibility());

        // Show more reveals the balance, 120 SEK for Stamkund, and a second tap hides it again.
        // Both changes are waited for, since they arrive through binding.
        first.findViewById(R.id.btnShowMore).performClick();
        waitFor(() -> cards.getChildAt(0).findViewById(R.id.balance).getVisibility() == VISIBLE);
        assertEquals("120 SEK", text(cards.getChildAt(0), R.id.balance));
        cards.getChildAt(0).findViewById(R.id.btnShowMore).performClick();
        waitFor(() -> cards.getChildAt(0).findViewById(R.id.balance).getVisibility() == GONE);

        ((ViewGroup) cards.getChildAt(2)).getChildAt(1).performClick();
        waitFor(() -> cards.getChildCount() == 4);
        assertEquals("Kort 3", text(cards.getChildAt(2), R.id.title));

        ((ViewGroup) cards.getChildAt(1)).getChildAt(0).performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(android.R.id.content)
                instanceof MemberCardTopUpFragment);
        assertEquals("Lunchkort", ((TextView) activity.findViewById(R.id.headerFrame)).getText().toString());
    }
}
