/*
 * Holds app-wide constants: the preferences file name, comma-separated field selections for three
 * order queries, a request code with two result codes, and lookups for the payment public key and
 * the server base address.
 */
package se.belvato;

import android.content.Context;

import se.evvinor.pej.R;

public class Constants {

    public static final String SHARED_PREFERENCES = "se.evvinor.pej-preferences";

    public static final String LIST_CUSTOMER_ACTIVE_ORDERS_FIELDS = "deliveryOption,deliveryTime,id,items.**,items.item.**,status,shopIds,table,timeCreated,timeUpdated,tipAmount,total,verification,currency";
    public static final String LIST_CUSTOMER_COMPLETED_ORDERS_FIELDS = "id,status,timeCreated,shops.name,total,verification,currency";
    public static final String ORDER_GET_FIELDS = "**,colorStart,colorEnd,customer,items.item,places,places.nameI18n,qr,shops,currency";

    public static final int SHOP_REQUEST_CODE = 13337;
    /**
     * The two result codes must stay different so whoever receives a result can tell the two kinds
     * of created order apart.
     */
    public static final int SHOP_RESULT_ORDER_CREATED = 200;
    public static final int SHOP_RESULT_COUNTER_ORDER_CREATED = 201;

    /**
     * Reads the key from string resources, so a Context is required.
     */
    public static String getStripeId(Context context) {
        return context.getString(R.string.StripeLivePublicKey);
    }


    /**
     * The system property pej.server points the app at another server, such as one on this machine.
     */
    public static String getServer() {
        // When the property is unset, the default base address is returned, and it ends with a
        // slash.
        return System.getProperty("pej.server", "https://api.ordering.example/");
    }
}
