/*
 * Abstract binding for one shop_place_adapter_row, bound to a PlaceRowModel. It holds the row's
 * name, description, arrow and the two separators. inflate goes through DataBindingUtil, which the
 * mapper resolves to ShopPlaceAdapterRowBindingImpl.
 */
package se.evvinor.pej.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.belvato.view.place.PlaceRowModel;
import se.evvinor.pej.R;

public abstract class ShopPlaceAdapterRowBinding extends ViewDataBinding {
    /**
     * Made INVISIBLE on a disabled place's row, so the row keeps its width.
     */
    @NonNull
    public final ImageView arrow;
    /**
     * GONE when the place has no description, as on the second sample row.
     */
    @NonNull
    public final AppCompatTextView description;
    @NonNull
    public final AppCompatTextView name;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final View separator;
    /**
     * Visible only on the first row of the list in the sample data.
     */
    @NonNull
    public final View separatorTop;

    /**
     * Replaced through setModel whenever the row is bound to another place.
     */
    @Bindable
    protected PlaceRowModel mModel;

    protected ShopPlaceAdapterRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView arrow, AppCompatTextView description, AppCompatTextView name,
            RelativeLayout rootLayout, View separator, View separatorTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrow = arrow;
        this.description = description;
        this.name = name;
        this.rootLayout = rootLayout;
        this.separator = separator;
        this.separatorTop = separatorTop;
    }

    public abstract void setModel(@Nullable PlaceRowModel model);

    @NonNull
    public static ShopPlaceAdapterRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.shop_place_adapter_row, root, attachToRoot);
    }
}
