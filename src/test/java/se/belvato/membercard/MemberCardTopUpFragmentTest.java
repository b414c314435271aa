/*
 * Exercises MemberCardTopUpFragment opened for a card with a balance of 120 SEK. It checks which
 * typed amounts select the action button and that invalid ones send nothing. It also checks how
 * the stub server's billing setting decides between a refused and a paid top-up. openTopUp signs
 * in, starts the app and selects the card before each test, then keeps the input, button and busy
 * views in fields.
 */
package se.belvato.membercard;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

import se.belvato.MainActivity;
import se.belvato.MainFragment;
import se.belvato.ServerTest;
import se.belvato.models.MemberCard;
import se.evvinor.pej.R;

public class MemberCardTopUpFragmentTest extends ServerTest {

    private MainActivity activity;
    private EditText amount;
    private View action;
    private View busy;

    @Before
    public void openTopUp() throws Exception {
        signIn();
        activity = startApp();
        MemberCard card = new MemberCard(new JSONObject("{\"id\": 1, \"title\": \"Stamkund\", \"balance\": 120}"));
        ((MainFragment) pages(activity).getRegisteredFragment(1)).onCardSelected(card);
        shadowOf(Looper.getMainLooper()).idle();
        amount = activity.findViewById(R.id.amountInput);
        action = activity.findViewById(R.id.actionButton);
        busy = activity.findViewById(R.id.busyContainer);
    }

    private void type(String text) {
        amount.setText(text);
        // Idling lets the binding react to the new text before the button state is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String body() {
        return ((TextView) activity.findViewById(R.id.bodyText)).getText().toString();
    }

    @Test
    public void onlyAPositiveWholeAmountIsValidAndAnInvalidOneSendsNothing() {
        assertTrue(amount.getHint().toString().contains("SEK"));
        assertEquals(GONE, busy.getVisibility());
        // Zero, non-numeric and empty text all leave the button unselected, and a click then never
        // shows the busy overlay.
        for (String invalid : new String[] {"0", "abc", ""}) {
            type(invalid);
            assertFalse(invalid, action.isSelected());
            action.performClick();
            assertEquals(GONE, busy.getVisibility());
        }
        type("150");
        assertTrue(action.isSelected());
    }

    @Test
    public void unpaidTopUpIsRefusedAndTheBalanceStays() {
        type("150");
        action.performClick();
        // Binding updates wait for the next frame, so the pending ones are run now in order to see
        // busy as VISIBLE before the reply hides it.
        DataBindingUtil.findBinding(busy).executePendingBindings();
        assertEquals(VISIBLE, busy.getVisibility());
        waitFor(() -> busy.getVisibility() == GONE);
        // Without payment the body reports payment_failed with the unchanged 120 SEK.
        assertEquals(activity.getString(R.string.payment_failed, 120L, "SEK"), body());
    }

    @Test
    public void paidTopUpGrowsTheBalance() {
        // With billing paid, 150 is added to 120, so the body reads Saldo: 270 SEK and the busy
        // overlay is gone again.
        server.setBillingPaid(true);
        type("150");
        action.performClick();
        waitFor(() -> body().equals("Saldo: 270 SEK"));
        assertEquals(GONE, busy.getVisibility());
    }
}
