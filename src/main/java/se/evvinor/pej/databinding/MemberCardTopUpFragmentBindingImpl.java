/*
 * Drives the member card top-up screen from its view model. The action button's selected state
 * follows validity, the hint comes from the model, and a busy container is shown while the model
 * is busy. Model notifications arrive through onChangeModel as dirty bits, and executeBindings
 * calls only the getters those bits require before updating the matching views. Edits typed into
 * the amount field go the other way through amountInputandroidTextAttrChanged into setTopupInput.
 * The single action button reaches the model's interaction listener at tap time.
 */
package se.evvinor.pej.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.evvinor.pej.BR;
import se.evvinor.pej.R;
import se.evvinor.pej.generated.callback.OnClickListener;

/**
 * Binds the top-up screen to a MemberCardTopUpViewModel, with the amount field bound both ways.
 * The dirty bits are: 0x1 model replaced, 0x2 top-up input (BR.topupInput), 0x4 validity
 * (BR.valid), 0x8 busy (BR.busy), and 0x10 full rebind.
 */
public class MemberCardTopUpFragmentBindingImpl extends MemberCardTopUpFragmentBinding implements se.evvinor.pej.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Six views with ids but no bound expression take slots 4 to 9 of the bindings array.
        sViewsWithIds.put(R.id.headerFrame, 4);
        sViewsWithIds.put(R.id.bodyText, 5);
        sViewsWithIds.put(R.id.amount_layout, 6);
        sViewsWithIds.put(R.id.amountList, 7);
        sViewsWithIds.put(R.id.progress, 8);
        sViewsWithIds.put(R.id.loading, 9);
    }
    // views
    @NonNull
    private final android.view.View.OnClickListener mCallback47;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener amountInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change in amountInput once the first full pass has attached the
        // watcher. It reads the field as a String and hands it to the current model, doing nothing
        // when no model is set.
        @Override
        public void onChange() {
            // Inverse of model.getTopupInput() is model.setTopupInput(String)
            // model
            se.belvato.membercard.MemberCardTopUpViewModel model = mModel;
            // amountInput
            com.google.android.material.textfield.TextInputEditText amountInput = MemberCardTopUpFragmentBindingImpl.this.amountInput;

            // androidx.databinding.adapters.TextViewBindingAdapter.getTextString(amountInput)
            java.lang.String amountInputText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(amountInput);
            if (model != null) {
                // When the model reports BR.topupInput, the rebind writes this text back.
                // TextViewBindingAdapter.setText leaves the field alone when the contents are
                // equal, which stops the two directions from feeding each other.
                model.setTopupInput(amountInputText);
            }
        }
    };

    public MemberCardTopUpFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: 0 is the root, 1 to 3 are the amount field, action button and busy container,
        // and 4 to 9 are the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MemberCardTopUpFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable slot, which setModel uses for the model.
        super(bindingComponent, root, 1
            , (se.belvato.view.custom.PejButton) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (se.belvato.view.custom.PejHeader) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.ProgressBar) bindings[8]
            );
        this.actionButton.setTag(null);
        this.amountInput.setTag(null);
        this.busyContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback47 = new OnClickListener(this, 1);
        // The click listener and the text watcher are attached in the pass this triggers, since
        // both sit under bit 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone falls inside every mask in executeBindings (0x1f, 0x15, 0x13, 0x11,
                // 0x19), so every bound view is refreshed.
                mDirtyFlags = 0x10L;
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
            setModel((se.belvato.membercard.MemberCardTopUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable se.belvato.membercard.MemberCardTopUpViewModel Model) {
        // Moves observation to the new model so its topupInput, valid and busy notifications reach
        // onChangeModel.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // 0x1 is also in every mask, so a new model refreshes validity, text, hint and busy
            // state.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((se.belvato.membercard.MemberCardTopUpViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(se.belvato.membercard.MemberCardTopUpViewModel Model, int fieldId) {
        // whole model changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // top-up input changed
        else if (fieldId == BR.topupInput) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // validity changed
        else if (fieldId == BR.valid) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // busy state changed
        else if (fieldId == BR.busy) {
            // Example: busy alone sets 0x8. Of the masks, only 0x19 shares that bit, so the pass
            // calls isBusy and touches just the busy container.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety

        boolean modelValid = false;
        java.lang.String modelTopupInput = null;
        java.lang.String modelInputHintGetRootContext = null;
        boolean modelIsBusy = false;
        se.belvato.membercard.MemberCardTopUpViewModel model = mModel;

        // 0x1f is the union of all five bits; when nothing is set, the whole read step is skipped.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Each mask is the property's own bit plus 0x1 (new model) and 0x10 (full rebind):
            // 0x15 is validity, 0x13 the input, 0x11 the hint and 0x19 busy.
            if ((dirtyFlags & 0x15L) != 0) {
                    if (model != null) {
                        // read model.isValid()
                        modelValid = model.isValid();
                    }
            }
            if ((dirtyFlags & 0x13L) != 0) {
                if (model != null) {
                    // read model.getTopupInput()
                    modelTopupInput = model.getTopupInput();
                }
            }
            // The hint has no property bit of its own, so it is recomputed only on a new model or
            // a full rebind. It is built from the root view's context.
            if ((dirtyFlags & 0x11L) != 0) {

                    if (model != null) {
                        // read model.inputHint(getRoot().getContext())
                        modelInputHintGetRootContext = model.inputHint(getRoot().getContext());
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (model != null) {
                    // read model.isBusy()
                    modelIsBusy = model.isBusy();
                }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.actionButton.setOnClickListener(mCallback47);
            // The three plain text-change callbacks are null, so the inverse listener is the only
            // part of this watcher that reacts to edits.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.amountInput, null, null, null, amountInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // With no model, validity reads false and the button is set unselected.
            se.belvato.membercard.MemberCardTopUpFragmentKt.setAmountButtonSelected(this.actionButton, modelValid);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.amountInput.setHint(modelInputHintGetRootContext);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountInput, modelTopupInput);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // With no model, busy reads false and the container is hidden.
            se.belvato.view.menuoption.PejMenuOptionGroupAdapterKt.setVisibleOrGone(this.busyContainer, modelIsBusy);
        }
    }
    // handles clicks on the action button
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Only one listener, with source id 1, exists, so sourceId is not checked. The model and
        // its listener are read at tap time, and a tap with either one null is dropped.
        se.belvato.membercard.MemberCardTopUpViewModel model = mModel;
        // model.getInteractionListener()
        se.belvato.membercard.MemberCardTopUpInteractionListener modelGetInteractionListener = null;

        if (model != null) {
            // read model.getInteractionListener()
            modelGetInteractionListener = model.getInteractionListener();
            if ((modelGetInteractionListener) != (null)) {
                modelGetInteractionListener.onActionClicked();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
