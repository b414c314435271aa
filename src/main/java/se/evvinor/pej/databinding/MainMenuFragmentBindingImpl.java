/*
 * Binds the main menu layout to a MainMenuViewModel. The login item is shown only when the model
 * is not authenticated, and the order history and profile items only when it is. Taps on six views
 * are routed to the model's menu interaction listener. setModel and model property notifications
 * set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits
 * under the object lock and updates only the views the bits call for. Each tap goes through an
 * OnClickListener carrying a source id, and the model and listener are read at tap time, so
 * nothing happens while either is null.
 */
package se.evvinor.pej.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.evvinor.pej.BR;
import se.evvinor.pej.R;
import se.evvinor.pej.generated.callback.OnClickListener;
import se.belvato.view.menuoption.PejMenuOptionGroupAdapterKt;

public class MainMenuFragmentBindingImpl extends MainMenuFragmentBinding implements se.evvinor.pej.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound expression; each value is the view's slot in the
        // bindings array, so the header lands at 7 and the shop list item at 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.menuHeader, 7);
        sViewsWithIds.put(R.id.shop_list_menu_item, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback27;
    @NonNull
    private final android.view.View.OnClickListener mCallback25;
    @NonNull
    private final android.view.View.OnClickListener mCallback26;
    @NonNull
    private final android.view.View.OnClickListener mCallback23;
    @NonNull
    private final android.view.View.OnClickListener mCallback24;
    @NonNull
    private final android.view.View.OnClickListener mCallback22;

    public MainMenuFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array: slot 0 is the root RelativeLayout, 1 to 6 are the
        // bound views, and 7 and 8 are the id-only views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MainMenuFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, and slot 0 is the one setModel registers the
        // model in. The array slots passed here fix which view each inherited field refers to.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (se.belvato.view.custom.PejButton) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        // Each view found through its tag has that tag cleared once mapping is done; setRootTag
        // then attaches this binding to the root view.
        this.aboutMenuItem.setTag(null);
        this.backButton.setTag(null);
        this.feedbackMenuItem.setTag(null);
        this.loginMenuItem.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orderHistoryMenuItem.setTag(null);
        this.profileMenuItem.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new OnClickListener(this, 6);
        // Source ids 1 to 6 select order history, profile, feedback, about, back and login in
        // _internalCallbackOnClick.
        mCallback25 = new OnClickListener(this, 4);
        mCallback26 = new OnClickListener(this, 5);
        mCallback23 = new OnClickListener(this, 2);
        mCallback24 = new OnClickListener(this, 3);
        mCallback22 = new OnClickListener(this, 1);
        // Runs after the listeners are built, because the full-rebind pass this requests, bit 0x4,
        // assigns them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone already matches both masks in
                // executeBindings, 0x7 and 0x4, so earlier bits would add nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings has taken the bits, so any flagged change counts as
            // a pending rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the model id is accepted. Any other id returns false and leaves the binding untouched.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((se.belvato.MainMenuViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable se.belvato.MainMenuViewModel Model) {
        // Moves observation to the new model in slot 0 so its property notifications reach
        // onFieldChange; with null, the previous model is no longer observed.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 marks a replaced model, which makes the 0x7 checks in executeBindings read
            // authentication again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the model, is ever registered; any other slot returns false and asks for no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((se.belvato.MainMenuViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true asks for a rebind; a property other than the whole object or authenticated
     * returns false and leaves the bits alone.
     */
    private boolean onChangeModel(se.belvato.MainMenuViewModel Model, int fieldId) {
        // whole model changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // authentication state changed
        else if (fieldId == BR.authenticated) {
            synchronized(this) {
                    // Example: a login flips authenticated and sets only 0x2. In executeBindings,
                    // 0x2 & 0x7 is non-zero, so the three visibilities are recomputed. 0x2 & 0x4
                    // is zero, so the click listeners are not set again.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits in one locked step keeps any change flagged after this point
        // for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelIsAuthenticated = false;
        boolean modelIsAuthenticated1 = false;
        // Read once into a local so the whole pass works on one model even if setModel runs
        // meanwhile.
        se.belvato.MainMenuViewModel model = mModel;

        if ((dirtyFlags & 0x7L) != 0) {
                // With no model the flag stays false, so login shows while order history and
                // profile are hidden.
                if (model != null) {
                    // read model.isAuthenticated()
                    modelIsAuthenticated = model.isAuthenticated();
                }
                // read !model.isAuthenticated()
                modelIsAuthenticated1 = !modelIsAuthenticated;
        }
        // Listeners are attached only on a full rebind; they look the model up at tap time, so a
        // new model needs no new listeners.
        if ((dirtyFlags & 0x4L) != 0) {
            this.aboutMenuItem.setOnClickListener(mCallback25);
            this.backButton.setOnClickListener(mCallback26);
            this.feedbackMenuItem.setOnClickListener(mCallback24);
            this.loginMenuItem.setOnClickListener(mCallback27);
            this.orderHistoryMenuItem.setOnClickListener(mCallback22);
            this.profileMenuItem.setOnClickListener(mCallback23);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Login and the two account items always get opposite visibilities, taken from the
            // same single read.
            PejMenuOptionGroupAdapterKt.setVisibleOrGone(this.loginMenuItem, modelIsAuthenticated1);
            PejMenuOptionGroupAdapterKt.setVisibleOrGone(this.orderHistoryMenuItem, modelIsAuthenticated);
            PejMenuOptionGroupAdapterKt.setVisibleOrGone(this.profileMenuItem, modelIsAuthenticated);
        }
    }
    // dispatches clicks by the source id given to each OnClickListener
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                se.belvato.MainMenuViewModel model = mModel;
                // model.getMenuInteractionListener()
                se.belvato.MainMenuInteractionListener modelGetMenuInteractionListener = null;

                // A tap before a model is set, or while the model's listener is null, does
                // nothing; the other five cases follow the same pattern.
                if (model != null) {
                    // read model.getMenuInteractionListener()
                    modelGetMenuInteractionListener = model.getMenuInteractionListener();
                    if ((modelGetMenuInteractionListener != null)) {
                        modelGetMenuInteractionListener.onClickOrderHistory();
                    }
                }
                break;
            }
            case 2: {
                se.belvato.MainMenuViewModel model = mModel;
                // model.getMenuInteractionListener()
                se.belvato.MainMenuInteractionListener modelGetMenuInteractionListener = null;

                if (model != null) {
                    // read model.getMenuInteractionListener()
                    modelGetMenuInteractionListener = model.getMenuInteractionListener();
                    if ((modelGetMenuInteractionListener != null)) {
                        modelGetMenuInteractionListener.onClickProfile();
                    }
                }
                break;
            }
            case 3: {
                se.belvato.MainMenuViewModel model = mModel;
                // model.getMenuInteractionListener()
                se.belvato.MainMenuInteractionListener modelGetMenuInteractionListener = null;

                if (model != null) {
                    // read model.getMenuInteractionListener()
                    modelGetMenuInteractionListener = model.getMenuInteractionListener();
                    if ((modelGetMenuInteractionListener != null)) {
                        modelGetMenuInteractionListener.onClickFeedback();
                    }
                }
                break;
            }
            case 4: {
                se.belvato.MainMenuViewModel model = mModel;
                // model.getMenuInteractionListener()
                se.belvato.MainMenuInteractionListener modelGetMenuInteractionListener = null;

                if (model != null) {
                    // read model.getMenuInteractionListener()
                    modelGetMenuInteractionListener = model.getMenuInteractionListener();
                    if ((modelGetMenuInteractionListener != null)) {
                        modelGetMenuInteractionListener.onClickAbout();
                    }
                }
                break;
            }
            case 5: {
                se.belvato.MainMenuViewModel model = mModel;
                // model.getMenuInteractionListener()
                se.belvato.MainMenuInteractionListener modelGetMenuInteractionListener = null;

                if (model != null) {
                    // read model.getMenuInteractionListener()
                    modelGetMenuInteractionListener = model.getMenuInteractionListener();
                    if ((modelGetMenuInteractionListener != null)) {
                        modelGetMenuInteractionListener.onClickBack();
                    }
                }
                break;
            }
            case 6: {
                se.belvato.MainMenuViewModel model = mModel;
                // model.getMenuInteractionListener()
                se.belvato.MainMenuInteractionListener modelGetMenuInteractionListener = null;

                if (model != null) {
                    // read model.getMenuInteractionListener()
                    modelGetMenuInteractionListener = model.getMenuInteractionListener();
                    if ((modelGetMenuInteractionListener != null)) {
                        modelGetMenuInteractionListener.onCLickLogin();
                    }
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
