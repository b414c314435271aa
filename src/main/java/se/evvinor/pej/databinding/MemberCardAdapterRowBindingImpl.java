/*
 * Binds one member card list row to a MemberCardAdapterRowModel. A row either shows a card, with
 * title, balance and a show-more button, or acts as an add-card row, and the two layouts are shown
 * or hidden as opposites. The model is stored but not registered for change notifications, so the
 * row refreshes only when setModel is called again or the binding is invalidated. executeBindings
 * reads the model under bits 0x1 (model set) and 0x2 (full rebind). Taps on the three clickable
 * views reach the model's interaction listener through _internalCallbackOnClick.
 */
package se.evvinor.pej.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.evvinor.pej.BR;
import se.evvinor.pej.R;
import se.evvinor.pej.generated.callback.OnClickListener;
import se.belvato.view.menuoption.PejMenuOptionGroupAdapterKt;

public class MemberCardAdapterRowBindingImpl extends MemberCardAdapterRowBinding implements se.evvinor.pej.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // titleContainer has an id but no bound expression, so it is mapped to slot 6 of the
        // bindings array.
        sViewsWithIds.put(R.id.titleContainer, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback32;
    @NonNull
    private final android.view.View.OnClickListener mCallback30;
    @NonNull
    private final android.view.View.OnClickListener mCallback31;

    public MemberCardAdapterRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: 0 is the root FrameLayout, 1 the card layout, 2 to 4 the text views, 5 the
        // add-card layout and 6 titleContainer.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MemberCardAdapterRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable slots, which matches setModel never calling
        // updateRegistration.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.balance.setTag(null);
        this.btnShowMore.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback32 = new OnClickListener(this, 3);
        // Source id 1 selects the card, 2 is show-more and 3 is add-card.
        mCallback30 = new OnClickListener(this, 1);
        mCallback31 = new OnClickListener(this, 2);
        // Called after the listeners are built, since the first pass, with bit 0x2, attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone satisfies both masks in executeBindings, 0x3 and 0x2, so a full pass
                // follows.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((se.belvato.membercard.adapter.MemberCardAdapterRowModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable se.belvato.membercard.adapter.MemberCardAdapterRowModel Model) {
        // No updateRegistration here, so later changes inside the model do not rebind the row. New
        // values show only after setModel is called again or after invalidateAll.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is ever registered, so there is never a field change to act on.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared under the lock so a change flagged during the pass waits for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelCardBalance = null;
        java.lang.String modelCardTitle = null;
        boolean modelIsBalanceVisible = false;
        boolean modelIsAddCardRow1 = false;
        se.belvato.membercard.adapter.MemberCardAdapterRowModel model = mModel;
        boolean modelIsAddCardRow = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // With no model, title and balance become null, balance is hidden, and
                // modelIsAddCardRow1 turns true. The card layout then shows while the add-card
                // layout stays hidden.
                if (model != null) {
                    // read model.isAddCardRow()
                    modelIsAddCardRow = model.isAddCardRow();
                    // read model.getCardBalance()
                    modelCardBalance = model.getCardBalance();
                    // read model.getCardTitle()
                    modelCardTitle = model.getCardTitle();
                    // read model.isBalanceVisible()
                    modelIsBalanceVisible = model.isBalanceVisible();
                }
                // read !model.isAddCardRow()
                modelIsAddCardRow1 = !modelIsAddCardRow;
        }
        // Listeners go on only in a full pass; they fetch the model and its card at tap time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnShowMore.setOnClickListener(mCallback31);
            this.mboundView1.setOnClickListener(mCallback30);
            this.mboundView5.setOnClickListener(mCallback32);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            PejMenuOptionGroupAdapterKt.setVisibleOrGone(this.balance, modelIsBalanceVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.balance, modelCardBalance);
            // Example: for an add-card row isAddCardRow is true, so mboundView1 is gone and
            // mboundView5 is visible; a card row gives the reverse.
            PejMenuOptionGroupAdapterKt.setVisibleOrGone(this.mboundView1, modelIsAddCardRow1);
            PejMenuOptionGroupAdapterKt.setVisibleOrGone(this.mboundView5, modelIsAddCardRow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, modelCardTitle);
        }
    }
    // dispatches clicks by the source id given to each OnClickListener
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                se.belvato.membercard.adapter.MemberCardAdapterRowModel model = mModel;
                // model.getInteractionListener()
                se.belvato.membercard.MemberCardInteractionListener modelGetInteractionListener = null;

                // The card passed is the one the model holds at tap time; with no model or no
                // listener the tap is dropped. The show-more case works the same way.
                if (model != null) {
                    // read model.getInteractionListener()
                    modelGetInteractionListener = model.getInteractionListener();
                    if ((modelGetInteractionListener != null)) {
                        modelGetInteractionListener.onCardSelected(model.getCard());
                    }
                }
                break;
            }
            case 2: {
                se.belvato.membercard.adapter.MemberCardAdapterRowModel model = mModel;
                // model.getInteractionListener()
                se.belvato.membercard.MemberCardInteractionListener modelGetInteractionListener = null;

                if (model != null) {
                    // read model.getInteractionListener()
                    modelGetInteractionListener = model.getInteractionListener();
                    if ((modelGetInteractionListener != null)) {
                        modelGetInteractionListener.onShowMoreClicked(model.getCard());
                    }
                }
                break;
            }
            case 3: {
                se.belvato.membercard.adapter.MemberCardAdapterRowModel model = mModel;
                // model.getInteractionListener()
                se.belvato.membercard.MemberCardInteractionListener modelGetInteractionListener = null;

                if (model != null) {
                    // read model.getInteractionListener()
                    modelGetInteractionListener = model.getInteractionListener();
                    if ((modelGetInteractionListener != null)) {
                        // Unlike the two card taps, the add-card tap passes no argument to the
                        // listener.
                        modelGetInteractionListener.onAddCardClicked();
                    }
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
