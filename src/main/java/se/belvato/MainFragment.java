/*
 * Loads the shop group's places into one list. When FlavorConstants.HAS_MEMBER_CARDS is set and a
 * customer is signed in, it also loads that customer's member cards into a second list. reload
 * runs on view creation and when MainActivity reports a session change. Each server callback
 * checks isAdded before touching views, since it arrives later on the main thread.
 */
package se.belvato;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import se.belvato.analytics.FirebaseHelper;
import se.belvato.api.PejApi;
import se.belvato.membercard.MemberCardInteractionListener;
import se.belvato.membercard.MemberCardTopUpFragment;
import se.belvato.membercard.adapter.MemberCardAdapter;
import se.belvato.models.MemberCard;
import se.belvato.models.PlaceSpec;
import se.belvato.shop.ShopActivity;
import se.belvato.view.place.PlaceAdapter;
import se.evvinor.pej.R;

/**
 * The main page: the places of the shop group and, where the flavor has them, the customer's
 * member cards.
 */
public class MainFragment extends Fragment implements PlaceAdapter.OnSelectedListener<PlaceSpec>, MemberCardInteractionListener {

    private TextView message;
    private RecyclerView places;
    private RecyclerView memberCards;
    private MemberCardAdapter memberCardAdapter;

    public static MainFragment newInstance() {
        return new MainFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_fragment, container, false);
        message = view.findViewById(R.id.message);
        places = view.findViewById(R.id.places);
        memberCards = view.findViewById(R.id.memberCards);
        reload();
        return view;
    }

    public void reload() {
        PejApi.places(FlavorConstants.SHOP_GROUP_ID, (result, error) -> {
            if (!isAdded()) {
                return;
            }
            // The message shows only after a failed call; on success it stays GONE.
            message.setVisibility(error == null ? View.GONE : View.VISIBLE);
            message.setText(R.string.places_failed);
            // With no result the previous adapter stays, so a failed reload keeps the places
            // already shown.
            if (result != null) {
                places.setAdapter(new PlaceAdapter(result, this));
            }
        });
        if (FlavorConstants.HAS_MEMBER_CARDS) {
            loadMemberCards();
        }
    }

    /** Lists the signed-in customer's member cards; signed out, the list is hidden. */
    void loadMemberCards() {
        String token = Session.getToken(requireContext());
        memberCards.setVisibility(token == null ? View.GONE : View.VISIBLE);
        if (token == null) {
            return;
        }
        PejApi.memberCards(token, (result, error) -> {
            // A failed card request leaves the previous adapter and its shown balances as they
            // were. A new adapter starts with every balance hidden.
            if (isAdded() && result != null) {
                memberCardAdapter = new MemberCardAdapter(result, this);
                memberCards.setAdapter(memberCardAdapter);
            }
        });
    }

    @Override
    public void selected(PlaceSpec place) {
        FirebaseHelper.getFirebaseAnalytics(requireContext()).logEvent(FirebaseHelper.FIREBASE_EVENT_ENTER_SHOP, null);
        // The shop is started from the activity rather than the fragment, so
        // MainActivity.onActivityResult receives Constants.SHOP_REQUEST_CODE as given.
        requireActivity().startActivityForResult(ShopActivity.intent(requireContext(), place), Constants.SHOP_REQUEST_CODE);
    }

    @Override
    public void onCardSelected(MemberCard card) {
        // Adds the top-up screen over android.R.id.content, the activity's whole content area, and
        // puts it on the back stack so Back removes it and shows this page again.
        requireActivity().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, MemberCardTopUpFragment.newInstance(card))
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onShowMoreClicked(MemberCard card) {
        memberCardAdapter.toggleBalance(card);
    }

    @Override
    public void onAddCardClicked() {
        // The list is reloaded whether or not the add succeeded. The returned card is not used,
        // because loadMemberCards fetches the full list again.
        PejApi.addMemberCard(Session.getToken(requireContext()), (result, error) -> {
            if (isAdded()) {
                loadMemberCards();
            }
        });
    }
}
