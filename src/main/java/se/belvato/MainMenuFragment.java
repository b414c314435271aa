/*
 * Builds the menu page's binding around a MainMenuViewModel whose listener is the host activity,
 * and hides the about and feedback items by flavor. MainActivity calls refresh after sign-in or
 * sign-out so the bound items follow Session.
 */
package se.belvato;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import se.belvato.view.menuoption.PejMenuOptionGroupAdapterKt;
import se.evvinor.pej.databinding.MainMenuFragmentBinding;

public class MainMenuFragment extends Fragment {

    private MainMenuViewModel model;

    public static MainMenuFragment newInstance() {
        return new MainMenuFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MainMenuFragmentBinding binding = MainMenuFragmentBinding.inflate(inflater, container, false);
        // The host activity must implement MainMenuInteractionListener, or this cast throws
        // ClassCastException.
        model = new MainMenuViewModel((MainMenuInteractionListener) requireActivity(),
                Session.isSignedIn(requireContext()));
        binding.setModel(model);
        PejMenuOptionGroupAdapterKt.setVisibleOrGone(binding.aboutMenuItem, !FlavorConstants.ABOUT_BRANCH_URL.isEmpty());
        PejMenuOptionGroupAdapterKt.setVisibleOrGone(binding.feedbackMenuItem, FlavorConstants.HAS_MENU_FEEDBACK);
        return binding.getRoot();
    }

    /** Shows the items that fit the session as it is now. */
    public void refresh() {
        // Needs onCreateView to have run, since model is set there.
        model.setAuthenticated(Session.isSignedIn(requireContext()));
    }
}
