/*
 * Text view for screen headers, adding nothing to AppCompatTextView.
 */
package se.belvato.view.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A screen's header: its title text.
 */
public class PejHeader extends AppCompatTextView {

    /**
     * Only the attribute constructor exists, so it can be built only with attributes, as layout
     * inflation does.
     */
    public PejHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
