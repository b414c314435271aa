/*
 * Immutable card data read from one JSON object. It is Serializable so that
 * MemberCardTopUpFragment can carry it in its arguments.
 */
package se.belvato.models;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * One of the customer's member cards, as the ordering server hands it out. Balances are whole
 * amounts in FlavorConstants.DEFAULT_CURRENCY.
 */
public class MemberCard implements Serializable {

    private final long id;
    private final String title;
    private final long balance;

    public MemberCard(JSONObject json) {
        // A missing or non-numeric id or balance reads as 0 through optLong.
        id = json.optLong("id");
        title = json.optString("title");
        balance = json.optLong("balance");
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public long getBalance() {
        return balance;
    }
}
