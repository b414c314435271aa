/*
 * STAND-IN: the shop screen (product menu, cart, payment) is not part of this project. This plain
 * stand-in only shows the place it was given and returns no order.
 */
package se.belvato.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import se.belvato.models.PlaceSpec;
import se.evvinor.pej.R;

/**
 * Shows the given place's name in a plain padded TextView and sets RESULT_CANCELED as the result
 * MainActivity.onActivityResult receives for Constants.SHOP_REQUEST_CODE.
 */
public class ShopActivity extends AppCompatActivity {

    private static final String EXTRA_PLACE_NAME = "placeName";

    public static Intent intent(Context context, PlaceSpec place) {
        // Only the name goes in the extra; PlaceSpec implements neither Serializable nor
        // Parcelable, so the place itself cannot.
        return new Intent(context, ShopActivity.class).putExtra(EXTRA_PLACE_NAME, place.getName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        // The padding is in pixels, 48 on each side.
        text.setPadding(48, 48, 48, 48);
        text.setText(getString(R.string.shop_stand_in, getIntent().getStringExtra(EXTRA_PLACE_NAME)));
        setContentView(text);
        setResult(RESULT_CANCELED);
    }
}
