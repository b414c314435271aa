/*
 * Shows one member card's title and balance, and tops the card up by the amount held in
 * MemberCardTopUpViewModel. The card arrives serialized in the arguments, so it survives fragment
 * recreation. After a top-up, the card the server returns replaces it and the balance text is
 * redrawn. The amountButtonSelected binding adapter maps a bound boolean onto a PejButton's
 * selected state.
 */
package se.belvato.membercard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import androidx.fragment.app.Fragment
import se.belvato.FlavorConstants
import se.belvato.Session
import se.belvato.api.PejApi
import se.belvato.models.MemberCard
import se.belvato.view.custom.PejButton
import se.evvinor.pej.R
import se.evvinor.pej.databinding.MemberCardTopUpFragmentBinding

@BindingAdapter("amountButtonSelected")
fun setAmountButtonSelected(button: PejButton, selected: Boolean) {
    button.isSelected = selected
}

/**
 * Tops one member card up by the amount typed.
 */
class MemberCardTopUpFragment : Fragment(), MemberCardTopUpInteractionListener {

    private lateinit var binding: MemberCardTopUpFragmentBinding
    private lateinit var model: MemberCardTopUpViewModel
    private lateinit var card: MemberCard

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        card = requireArguments().getSerializable(ARG_CARD) as MemberCard
        model = MemberCardTopUpViewModel(this)
        binding = MemberCardTopUpFragmentBinding.inflate(inflater, container, false)
        binding.setModel(model)
        binding.headerFrame.text = card.title
        binding.bodyText.text = getString(R.string.balance, card.balance, FlavorConstants.DEFAULT_CURRENCY)
        return binding.root
    }

    override fun onActionClicked() {
        // No top-up is sent while the input is not a positive whole number, since getAmount then
        // returns null.
        val amount = model.amount ?: return
        model.isBusy = true
        PejApi.topUp(Session.getToken(requireContext()), card.id, amount) { updated, error ->
            if (!isAdded) return@topUp
            // Reached only while the fragment is added. busy is cleared on success and failure
            // alike.
            model.isBusy = false
            // On failure the old card is kept, so the payment_failed text is formatted with the
            // balance from before the top-up.
            if (updated != null) card = updated
            val text = if (error == null) R.string.balance else R.string.payment_failed
            binding.bodyText.text = getString(text, card.balance, FlavorConstants.DEFAULT_CURRENCY)
        }
    }

    companion object {
        private const val ARG_CARD = "card"

        @JvmStatic
        fun newInstance(card: MemberCard) = MemberCardTopUpFragment().apply {
            arguments = Bundle().apply { putSerializable(ARG_CARD, card) }
        }
    }
}
