/*
 * Wraps one PlaceSpec for a row layout. The getters turn the place's enabled flag, name and
 * description into the alpha and hidden flags that a bound row reads. The listener and the
 * first-row flag are carried alongside the place.
 */
package se.belvato.view.place;

import android.text.TextUtils;

import se.belvato.models.PlaceSpec;

/**
 * What one place row shows: a disabled place is faded and can't be selected.
 */
public class PlaceRowModel {

    private static final float DISABLED_ALPHA = 0.4f;

    private final PlaceSpec place;
    private final boolean firstPlace;
    private final PlaceAdapter.OnSelectedListener<PlaceSpec> onSelectedListener;

    public PlaceRowModel(PlaceSpec place, boolean firstPlace, PlaceAdapter.OnSelectedListener<PlaceSpec> onSelectedListener) {
        this.place = place;
        this.firstPlace = firstPlace;
        this.onSelectedListener = onSelectedListener;
    }

    public PlaceSpec getPlace() {
        return place;
    }

    public PlaceAdapter.OnSelectedListener<PlaceSpec> getOnSelectedListener() {
        return onSelectedListener;
    }

    public boolean isFirstPlace() {
        return firstPlace;
    }

    public boolean isDisabled() {
        return !place.isEnabled();
    }

    /**
     * A disabled place is drawn at 0.4 opacity and an enabled one at 1. MainFragmentTest relies on
     * this when it checks that a disabled row's name alpha is below 1.
     */
    public float getAlpha() {
        return isDisabled() ? DISABLED_ALPHA : 1f;
    }

    public String getDescription() {
        return place.getDescription();
    }

    /**
     * True for both a null and an empty description, since TextUtils.isEmpty treats both as empty;
     * the same holds for the name below.
     */
    public boolean isDescriptionHidden() {
        return TextUtils.isEmpty(place.getDescription());
    }

    public boolean isNameHidden() {
        return TextUtils.isEmpty(place.getName());
    }
}
