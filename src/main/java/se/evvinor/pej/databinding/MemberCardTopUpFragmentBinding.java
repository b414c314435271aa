/*
 * Abstract binding for member_card_top_up_fragment. It holds the amount input and list, the action
 * button, the body text and the busy overlay, along with the MemberCardTopUpViewModel that drives
 * them. inflate goes through DataBindingUtil, and the mapper returns
 * MemberCardTopUpFragmentBindingImpl. The tests read these views by id to follow one top-up from
 * typing to the reply.
 */
package se.evvinor.pej.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import se.belvato.membercard.MemberCardTopUpViewModel;
import se.belvato.view.custom.PejButton;
import se.belvato.view.custom.PejHeader;
import se.evvinor.pej.R;

public abstract class MemberCardTopUpFragmentBinding extends ViewDataBinding {
    /**
     * Its selected state follows the typed amount. In the tests only a positive whole amount such
     * as 150 selects it.
     */
    @NonNull
    public final PejButton actionButton;
    /**
     * Takes the amount as text, and its hint mentions the currency, SEK.
     */
    @NonNull
    public final TextInputEditText amountInput;
    @NonNull
    public final TextInputLayout amountLayout;
    @NonNull
    public final RecyclerView amountList;
    @NonNull
    public final AppCompatTextView bodyText;
    /**
     * Shown while a top-up request is under way and gone again once the reply has been applied.
     */
    @NonNull
    public final ConstraintLayout busyContainer;
    @NonNull
    public final PejHeader headerFrame;
    @NonNull
    public final AppCompatTextView loading;
    @NonNull
    public final ProgressBar progress;

    @Bindable
    protected MemberCardTopUpViewModel mModel;

    protected MemberCardTopUpFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            PejButton actionButton, TextInputEditText amountInput, TextInputLayout amountLayout,
            RecyclerView amountList, AppCompatTextView bodyText, ConstraintLayout busyContainer,
            PejHeader headerFrame, AppCompatTextView loading, ProgressBar progress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.amountInput = amountInput;
        this.amountLayout = amountLayout;
        this.amountList = amountList;
        this.bodyText = bodyText;
        this.busyContainer = busyContainer;
        this.headerFrame = headerFrame;
        this.loading = loading;
        this.progress = progress;
    }

    public abstract void setModel(@Nullable MemberCardTopUpViewModel model);

    @NonNull
    public static MemberCardTopUpFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates through DataBindingUtil so the data binding machinery, not this class, picks
        // the concrete binding.
        return DataBindingUtil.inflate(inflater, R.layout.member_card_top_up_fragment, root, attachToRoot);
    }
}
