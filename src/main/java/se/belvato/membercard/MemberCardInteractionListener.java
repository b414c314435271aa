/*
 * Row actions from the member card list, handled by MainFragment: select, show more and add.
 */
package se.belvato.membercard;

import se.belvato.models.MemberCard;

public interface MemberCardInteractionListener {
    void onCardSelected(MemberCard card);

    void onShowMoreClicked(MemberCard card);

    void onAddCardClicked();
}
