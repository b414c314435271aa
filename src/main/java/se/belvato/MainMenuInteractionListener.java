/*
 * Menu actions that MainActivity handles: navigation, profile, feedback, about and login.
 */
package se.belvato;

public interface MainMenuInteractionListener {
    void onClickOrderHistory();

    void onClickProfile();

    void onClickFeedback();

    void onClickAbout();

    void onClickBack();

    void onCLickLogin();
}
