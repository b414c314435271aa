/*
 * Observable state for the menu's binding: the listener its items call and whether a customer is
 * signed in.
 */
package se.belvato;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import se.evvinor.pej.BR;

public class MainMenuViewModel extends BaseObservable {

    private final MainMenuInteractionListener menuInteractionListener;
    private boolean authenticated;

    public MainMenuViewModel(MainMenuInteractionListener menuInteractionListener, boolean authenticated) {
        this.menuInteractionListener = menuInteractionListener;
        this.authenticated = authenticated;
    }

    public MainMenuInteractionListener getMenuInteractionListener() {
        return menuInteractionListener;
    }

    @Bindable
    public boolean isAuthenticated() {
        return authenticated;
    }

    public void setAuthenticated(boolean authenticated) {
        this.authenticated = authenticated;
        // Notifying BR.authenticated makes bound views re-read isAuthenticated. It fires even when
        // the value is unchanged.
        notifyPropertyChanged(BR.authenticated);
    }
}
