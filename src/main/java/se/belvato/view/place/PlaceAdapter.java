/*
 * Shows a list of places, binding each row to a new PlaceRowModel that carries the place, whether
 * it is the first row, and the listener to call when it is chosen. The list passed in is held as
 * given, so later changes to it show only after a notify call or a new adapter. MainFragment sets
 * a new adapter on each successful reload.
 */
package se.belvato.view.place;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import se.belvato.models.PlaceSpec;
import se.evvinor.pej.databinding.ShopPlaceAdapterRowBinding;

/**
 * Lists places with one shop_place_adapter_row each.
 */
public class PlaceAdapter extends RecyclerView.Adapter<PlaceAdapter.ViewHolder> {

    /**
     * Generic in the item type; MainFragment implements it for PlaceSpec.
     */
    public interface OnSelectedListener<T> {
        void selected(T item);
    }

    private final List<PlaceSpec> places;
    private final OnSelectedListener<PlaceSpec> onSelectedListener;

    public PlaceAdapter(List<PlaceSpec> places, OnSelectedListener<PlaceSpec> onSelectedListener) {
        this.places = places;
        this.onSelectedListener = onSelectedListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ShopPlaceAdapterRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.setModel(new PlaceRowModel(places.get(position), position == 0, onSelectedListener));
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return places.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ShopPlaceAdapterRowBinding binding;

        ViewHolder(ShopPlaceAdapterRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
