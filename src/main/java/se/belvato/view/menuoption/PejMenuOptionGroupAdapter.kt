/*
 * Binding adapter for visibleOrGone: false collapses the view with GONE, never INVISIBLE.
 * MainMenuFragment also calls it directly.
 */
package se.belvato.view.menuoption

import android.view.View
import androidx.databinding.BindingAdapter

@BindingAdapter("visibleOrGone")
fun setVisibleOrGone(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}
