/*
 * Drives the order list screen and the orders call against a running server: signed in, active
 * orders are listed before completed ones; signed out, the list is empty and prompts sign-in; an
 * unknown field name is rejected.
 */
package se.belvato.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import se.belvato.Constants;
import se.belvato.MainActivity;
import se.belvato.ServerTest;
import se.belvato.api.PejApi;
import se.evvinor.pej.R;

public class OrderListFragmentTest extends ServerTest {

    @Test
    public void signedInListsActiveThenCompletedOrders() {
        signIn();
        MainActivity activity = startApp();
        activity.findViewById(R.id.orderHistoryMenuItem).performClick();
        ListView list = activity.findViewById(R.id.list);
        // The rows arrive only after the server answers, so the test waits for all three before
        // reading any of them.
        waitFor(() -> list.getCount() == 3);
        assertEquals("#1042 preparing · 289 SEK", list.getItemAtPosition(0));
        assertEquals("#1043 received · 135 SEK", list.getItemAtPosition(1));
        assertEquals("#1007 completed · 98 SEK", list.getItemAtPosition(2));
    }

    @Test
    public void signedOutListIsEmptyAndAsksToLogIn() {
        MainActivity activity = startApp();
        ListView list = activity.findViewById(R.id.list);
        assertEquals(0, list.getCount());
        assertEquals(activity.getString(R.string.orders_log_in),
                ((TextView) activity.findViewById(R.id.empty)).getText().toString());
    }

    @Test
    public void serverRefusesAFieldItDoesNotKnow() {
        // A one-element array lets the lambda store the error, since lambdas capture only
        // effectively final locals.
        Exception[] refused = new Exception[1];
        // Only the active selection gets the extra ",colour".
        PejApi.orders("sample-customer-token", Constants.LIST_CUSTOMER_ACTIVE_ORDERS_FIELDS + ",colour",
                Constants.LIST_CUSTOMER_COMPLETED_ORDERS_FIELDS, (result, error) -> refused[0] = error);
        waitFor(() -> refused[0] != null);
        assertTrue(refused[0].getMessage(), refused[0].getMessage().contains("Unknown field: colour"));
    }
}
