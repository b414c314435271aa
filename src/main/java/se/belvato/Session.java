/*
 * Stores and reads the customer's token and name as two string entries of one private
 * SharedPreferences file. A non-null token counts as signed in.
 */
package se.belvato;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in customer, kept in the Constants.SHARED_PREFERENCES file.
 */
public class Session {

    private static final String TOKEN = "token";
    private static final String NAME = "name";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(Constants.SHARED_PREFERENCES, Context.MODE_PRIVATE);
    }

    public static String getToken(Context context) {
        return preferences(context).getString(TOKEN, null);
    }

    public static String getName(Context context) {
        return preferences(context).getString(NAME, null);
    }

    public static boolean isSignedIn(Context context) {
        return getToken(context) != null;
    }

    public static void save(Context context, String token, String name) {
        // apply updates the in-memory values at once and writes to disk later, so a following
        // isSignedIn already sees the new token.
        preferences(context).edit().putString(TOKEN, token).putString(NAME, name).apply();
    }

    public static void clear(Context context) {
        // Clears every entry in the file, not only the token and name.
        preferences(context).edit().clear().apply();
    }
}
