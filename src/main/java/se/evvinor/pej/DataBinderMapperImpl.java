/*
 * Turns a layout resource id into its generated binding. DataBindingUtil.inflate in each binding
 * class ends up here, and getDataBinder compares the id against the four known layouts. For a
 * match it builds the impl class over the inflated root view.
 */
package se.evvinor.pej;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import se.evvinor.pej.databinding.MainMenuFragmentBindingImpl;
import se.evvinor.pej.databinding.MemberCardAdapterRowBindingImpl;
import se.evvinor.pej.databinding.MemberCardTopUpFragmentBindingImpl;
import se.evvinor.pej.databinding.ShopPlaceAdapterRowBindingImpl;

/**
 * Maps the app's four bound layouts to their *BindingImpl classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.main_menu_fragment) {
            return new MainMenuFragmentBindingImpl(component, view);
        } else if (layoutId == R.layout.member_card_adapter_row) {
            return new MemberCardAdapterRowBindingImpl(component, view);
        } else if (layoutId == R.layout.member_card_top_up_fragment) {
            return new MemberCardTopUpFragmentBindingImpl(component, view);
        } else if (layoutId == R.layout.shop_place_adapter_row) {
            return new ShopPlaceAdapterRowBindingImpl(component, view);
        }
        // Any other layout id yields null, so a layout not listed above gets no binding from this
        // mapper.
        return null;
    }

    /**
     * Layouts inflated with several root views always get null here.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /**
     * Tag lookup always answers 0, and convertBrIdToString below always answers null.
     */
    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
