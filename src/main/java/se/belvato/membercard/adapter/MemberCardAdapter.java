/*
 * Each bind builds a fresh row model from the card at that position and whether its id is in
 * visibleBalances. One extra row after the cards becomes the add-card row.
 */
package se.belvato.membercard.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import se.belvato.membercard.MemberCardInteractionListener;
import se.belvato.models.MemberCard;
import se.evvinor.pej.databinding.MemberCardAdapterRowBinding;

/**
 * Lists the customer's member cards with one member_card_adapter_row each, and a last add-card row.
 */
public class MemberCardAdapter extends RecyclerView.Adapter<MemberCardAdapter.ViewHolder> {

    private final List<MemberCard> cards;
    private final MemberCardInteractionListener interactionListener;
    /**
     * Keyed by card id and kept only as long as this adapter. MainFragment builds a new adapter on
     * each load, which hides all balances again.
     */
    private final Set<Long> visibleBalances = new HashSet<>();

    public MemberCardAdapter(List<MemberCard> cards, MemberCardInteractionListener interactionListener) {
        this.cards = cards;
        this.interactionListener = interactionListener;
    }

    /** Shows the card's balance, or hides it when it shows. */
    public void toggleBalance(MemberCard card) {
        if (!visibleBalances.remove(card.getId())) {
            visibleBalances.add(card.getId());
        }
        // MemberCard keeps Object's equals, so indexOf finds the row only for the same instance
        // held in cards.
        notifyItemChanged(cards.indexOf(card));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(MemberCardAdapterRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // With 2 cards there are 3 rows: positions 0 and 1 hold cards, and position 2 gets a null
        // card, which is the add-card row.
        MemberCard card = position < cards.size() ? cards.get(position) : null;
        boolean balanceVisible = card != null && visibleBalances.contains(card.getId());
        holder.binding.setModel(new MemberCardAdapterRowModel(card, balanceVisible, interactionListener));
        // Applies the new model now rather than on the next frame, so a recycled row never shows
        // the previous card.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return cards.size() + 1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final MemberCardAdapterRowBinding binding;

        ViewHolder(MemberCardAdapterRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
