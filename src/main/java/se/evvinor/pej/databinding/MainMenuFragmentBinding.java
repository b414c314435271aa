/*
 * Abstract binding for main_menu_fragment. It keeps each view of the layout in a final field and
 * holds the MainMenuViewModel that the layout's expressions read. inflate builds an instance
 * through DataBindingUtil, which the mapper turns into MainMenuFragmentBindingImpl. setModel is
 * left to that impl class.
 */
package se.evvinor.pej.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.belvato.MainMenuViewModel;
import se.belvato.view.custom.PejButton;
import se.evvinor.pej.R;

public abstract class MainMenuFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextView aboutMenuItem;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextView feedbackMenuItem;
    @NonNull
    public final PejButton loginMenuItem;
    @NonNull
    public final TextView menuHeader;
    @NonNull
    public final TextView orderHistoryMenuItem;
    @NonNull
    public final TextView profileMenuItem;
    @NonNull
    public final TextView shopListMenuItem;

    @Bindable
    protected MainMenuViewModel mModel;

    /**
     * The view fields are assigned once here, so they always refer to the views of this one
     * inflated layout.
     */
    protected MainMenuFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView aboutMenuItem, ImageView backButton, TextView feedbackMenuItem,
            PejButton loginMenuItem, TextView menuHeader, TextView orderHistoryMenuItem,
            TextView profileMenuItem, TextView shopListMenuItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutMenuItem = aboutMenuItem;
        this.backButton = backButton;
        this.feedbackMenuItem = feedbackMenuItem;
        this.loginMenuItem = loginMenuItem;
        this.menuHeader = menuHeader;
        this.orderHistoryMenuItem = orderHistoryMenuItem;
        this.profileMenuItem = profileMenuItem;
        this.shopListMenuItem = shopListMenuItem;
    }

    public abstract void setModel(@Nullable MainMenuViewModel model);

    @NonNull
    public static MainMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies the layout params.
        return DataBindingUtil.inflate(inflater, R.layout.main_menu_fragment, root, attachToRoot);
    }
}
