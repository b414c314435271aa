/*
 * Bindable view of one list row. A null card marks the add-card row, and the card getters then
 * return null.
 */
package se.belvato.membercard.adapter;

import se.belvato.FlavorConstants;
import se.belvato.membercard.MemberCardInteractionListener;
import se.belvato.models.MemberCard;

/**
 * One row of the member card list: a card, or with no card the add-card row.
 */
public class MemberCardAdapterRowModel {

    private final MemberCard card;
    private final boolean balanceVisible;
    private final MemberCardInteractionListener interactionListener;

    /**
     * balanceVisible is fixed here; MemberCardAdapter builds a new model whenever it changes.
     */
    public MemberCardAdapterRowModel(MemberCard card, boolean balanceVisible, MemberCardInteractionListener interactionListener) {
        this.card = card;
        this.balanceVisible = balanceVisible;
        this.interactionListener = interactionListener;
    }

    public MemberCard getCard() {
        return card;
    }

    public MemberCardInteractionListener getInteractionListener() {
        return interactionListener;
    }

    public boolean isAddCardRow() {
        return card == null;
    }

    public boolean isBalanceVisible() {
        return balanceVisible;
    }

    public String getCardTitle() {
        return card == null ? null : card.getTitle();
    }

    public String getCardBalance() {
        // A balance of 150 gives "150 " followed by FlavorConstants.DEFAULT_CURRENCY; the add-card
        // row gets null.
        return card == null ? null : card.getBalance() + " " + FlavorConstants.DEFAULT_CURRENCY;
    }
}
