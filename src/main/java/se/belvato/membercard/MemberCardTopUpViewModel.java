/*
 * Holds the top-up input as typed and derives the amount and its validity from it on each read.
 * MemberCardTopUpFragment sets busy around the server call.
 */
package se.belvato.membercard;

import android.content.Context;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.util.Objects;

import se.belvato.FlavorConstants;
import se.evvinor.pej.BR;
import se.evvinor.pej.R;

/**
 * The top-up screen's state: the amount typed, whether it is a valid amount, and whether a top-up
 * is under way.
 */
public class MemberCardTopUpViewModel extends BaseObservable {

    private final MemberCardTopUpInteractionListener interactionListener;
    private String topupInput = "";
    private boolean busy;

    public MemberCardTopUpViewModel(MemberCardTopUpInteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    public MemberCardTopUpInteractionListener getInteractionListener() {
        return interactionListener;
    }

    @Bindable
    public String getTopupInput() {
        return topupInput;
    }

    public void setTopupInput(String topupInput) {
        // Equal input returns early, so two-way binding that writes back the same text sends no
        // change notifications.
        if (Objects.equals(this.topupInput, topupInput)) {
            return;
        }
        this.topupInput = topupInput;
        notifyPropertyChanged(BR.topupInput);
        // valid is computed from topupInput, so it is notified too, which makes bound views
        // re-read it.
        notifyPropertyChanged(BR.valid);
    }

    /** The amount typed, when it is a positive whole amount; else null. */
    public Integer getAmount() {
        try {
            // For example, " 50 " trims to 50, and "0" and "-5" give null. "abc", or a value above
            // Integer.MAX_VALUE such as 3000000000, throws NumberFormatException and also gives
            // null.
            int amount = Integer.parseInt(topupInput == null ? "" : topupInput.trim());
            return amount > 0 ? amount : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Bindable
    public boolean isValid() {
        return getAmount() != null;
    }

    @Bindable
    public boolean isBusy() {
        return busy;
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
        notifyPropertyChanged(BR.busy);
    }

    public String inputHint(Context context) {
        return context.getString(R.string.topup_hint, FlavorConstants.DEFAULT_CURRENCY);
    }
}
