/*
 * Binds one place row of a list to a PlaceRowModel, reading the model's name, description, alpha,
 * disabled and first-place flags and setting text, visibility and alpha on the row's views.
 * Changes are recorded as bits in mDirtyFlags under a lock. executeBindings later takes and clears
 * those bits in one step, then applies every view update. A click on the row goes through a
 * forwarding OnClickListener with source id 1 back into _internalCallbackOnClick. That method
 * hands the model's place to its selection listener only when the row is enabled.
 */
package se.evvinor.pej.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.evvinor.pej.BR;
import se.evvinor.pej.R;
import se.evvinor.pej.generated.callback.OnClickListener;

public class ShopPlaceAdapterRowBindingImpl extends ShopPlaceAdapterRowBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the separator view, which has no binding expression, to slot 5 of the bindings
        // array so it is found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.separator, 5);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback41;
    // flag 0: model, flag 1: invalidateAll, flags 2-7: branches of nameHidden, disabled and descriptionHidden
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ShopPlaceAdapterRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views are collected: slots 0 to 4 hold views with binding expressions and slot 5
        // holds the separator.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ShopPlaceAdapterRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields to watch, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[1]
            );
        this.arrow.setTag(null);
        this.description.setTag(null);
        this.name.setTag(null);
        this.rootLayout.setTag(null);
        this.separatorTop.setTag(null);
        setRootTag(root);
        // listeners
        mCallback41 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, but executeBindings tests both bits together with
                // 0x3, so a pending model change is still applied.
                mDirtyFlags = 0x2L;
        }
        // Only schedules a rebind; the view work happens later in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Any id other than the model's returns false, telling the caller this
            // layout does not use that variable.
            if (BR.model == variableId) {
                // A variable of another type makes this cast throw ClassCastException.
                setModel((se.belvato.view.place.PlaceRowModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable se.belvato.view.place.PlaceRowModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0 marks the model as changed, and the rebind request later runs executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change arriving mid-binding
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float androidXDatabindingViewDataBindingSafeUnboxModelAlpha = 0f;
        int arrowVisibility = 0;
        boolean modelIsDisabled = false;
        boolean descriptionHidden = false;
        int descriptionVisibility = 0;
        se.belvato.view.place.PlaceRowModel model = mModel;
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxModelDescription = null;
        boolean nameHidden = false;
        int nameVisibility = 0;
        boolean firstPlace = false;
        java.lang.String modelPlaceName = null;
        se.belvato.models.PlaceSpec modelPlace = null;

        // Either bit 0 (model changed) or bit 1 (full invalidation) triggers a full re-read of the
        // model.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model the defaults stay: both texts null, all views VISIBLE, the
                // separator driven by false, and alpha 0f, which makes the texts fully
                // transparent.
                if (model != null) {
                    // read model.alpha
                    androidXDatabindingViewDataBindingSafeUnboxModelAlpha = model.getAlpha();
                    // read model.isDisabled()
                    modelIsDisabled = model.isDisabled();
                    // read model.isDescriptionHidden()
                    descriptionHidden = model.isDescriptionHidden();
                    // read model.description
                    androidXDatabindingViewDataBindingSafeUnboxModelDescription = model.getDescription();
                    // read model.isNameHidden()
                    nameHidden = model.isNameHidden();
                    // read model.isFirstPlace()
                    firstPlace = model.isFirstPlace();
                    // read model.place
                    modelPlace = model.getPlace();
                }

                if ((dirtyFlags & 0x3L) != 0) {
                    if (descriptionHidden) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (modelIsDisabled) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (nameHidden) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

            // read model.isDescriptionHidden() ? View.GONE : View.VISIBLE
            descriptionVisibility = ((descriptionHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read model.isDisabled() ? View.INVISIBLE : View.VISIBLE
            arrowVisibility = ((modelIsDisabled) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            // read model.isNameHidden() ? View.GONE : View.VISIBLE
            nameVisibility = ((nameHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                if (modelPlace != null) {
                    // read model.place.Name
                    modelPlaceName = modelPlace.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The arrow is made INVISIBLE when disabled, so its space is kept, while name and
            // description are made GONE when hidden, so the row collapses.
            this.arrow.setVisibility(arrowVisibility);
            this.description.setVisibility(descriptionVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, androidXDatabindingViewDataBindingSafeUnboxModelDescription);
            this.name.setVisibility(nameVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, modelPlaceName);
            // Visibility of the top separator follows firstPlace.
            se.belvato.view.menuoption.PejMenuOptionGroupAdapterKt.setVisibleOrGone(this.separatorTop, firstPlace);
            // Alpha is applied only on API 11 and later; below that the model's alpha value is not
            // used.
            if(getBuildSdkInt() >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                this.description.setAlpha(androidXDatabindingViewDataBindingSafeUnboxModelAlpha);
                this.name.setAlpha(androidXDatabindingViewDataBindingSafeUnboxModelAlpha);
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The listener never changes, so it is attached only on a full invalidation (bit 1),
            // not on each model change.
            this.rootLayout.setOnClickListener(mCallback41);
        }
    }
    // callback impl
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        se.belvato.view.place.PlaceRowModel model = mModel;
        // model.onSelectedListener
        se.belvato.view.place.PlaceAdapter.OnSelectedListener<se.belvato.models.PlaceSpec> modelOnSelectedListener = null;
        // model.place
        se.belvato.models.PlaceSpec modelPlace = null;
        // model.isDisabled()
        boolean modelIsDisabled = false;

        // A null model makes the click a no-op.
        if (model != null) {

            modelIsDisabled = model.isDisabled();

            // The variable now holds "enabled", so clicks on disabled rows do nothing.
            modelIsDisabled = !modelIsDisabled;
            if (modelIsDisabled) {

                modelOnSelectedListener = model.getOnSelectedListener();

                if (modelOnSelectedListener != null) {

                    // The place may be null and is passed to the listener as read.
                    modelPlace = model.getPlace();

                    modelOnSelectedListener.selected(modelPlace);
                }
            }
        }
    }
}
