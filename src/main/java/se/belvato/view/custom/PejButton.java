/*
 * A button with a fixed pej_button background and pej_button_text colors.
 */
package se.belvato.view.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;

import se.evvinor.pej.R;

/**
 * The app's button. Its look follows the selected state.
 */
public class PejButton extends AppCompatButton {

    public PejButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.drawable.pej_button);
        // These are set after super, so they replace any background or text color the layout
        // gives.
        setTextColor(AppCompatResources.getColorStateList(context, R.color.pej_button_text));
    }
}
