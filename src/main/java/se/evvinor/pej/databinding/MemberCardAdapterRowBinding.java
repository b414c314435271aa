/*
 * Abstract binding for one member_card_adapter_row. It holds the row's title, balance and
 * show-more views plus the MemberCardAdapterRowModel the row's expressions read. inflate creates
 * it through DataBindingUtil, and the mapper supplies MemberCardAdapterRowBindingImpl.
 */
package se.evvinor.pej.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.belvato.membercard.adapter.MemberCardAdapterRowModel;
import se.evvinor.pej.R;

public abstract class MemberCardAdapterRowBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView balance;
    @NonNull
    public final AppCompatTextView btnShowMore;
    @NonNull
    public final AppCompatTextView title;
    @NonNull
    public final LinearLayout titleContainer;

    /**
     * Changed through setModel, which recycled rows can call again to show another card.
     */
    @Bindable
    protected MemberCardAdapterRowModel mModel;

    protected MemberCardAdapterRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView balance, AppCompatTextView btnShowMore, AppCompatTextView title,
            LinearLayout titleContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.balance = balance;
        this.btnShowMore = btnShowMore;
        this.title = title;
        this.titleContainer = titleContainer;
    }

    public abstract void setModel(@Nullable MemberCardAdapterRowModel model);

    @NonNull
    public static MemberCardAdapterRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout id here must be one the mapper knows; otherwise DataBindingUtil gets null
        // back.
        return DataBindingUtil.inflate(inflater, R.layout.member_card_adapter_row, root, attachToRoot);
    }
}
