/*
 * Callback that the top-up screen's bound action invokes; MemberCardTopUpFragment implements it.
 */
package se.belvato.membercard;

public interface MemberCardTopUpInteractionListener {
    void onActionClicked();
}
