/*
 * Every call wraps a blocking HTTP request in enqueue, which runs it on one background thread and
 * posts the outcome to the main looper. request joins Constants.getServer() with a path and adds
 * the bearer token and a JSON body when they are given. It returns the body text or throws on an
 * error status. list and the model constructors then turn that text into objects. Because the
 * executor has a single thread, requests run one at a time in the order they were queued.
 */
package se.belvato.api;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import se.belvato.Constants;
import se.belvato.models.MemberCard;
import se.belvato.models.PlaceSpec;

/**
 * The app's calls to the ordering server at Constants.getServer(). Each runs off the main thread
 * and hands its result, or its error, back on the main thread.
 */
public class PejApi {

    /**
     * done is called exactly once: with (result, null) on success, or with (null, exception) on
     * any failure, including HTTP and JSON errors.
     */
    public interface Callback<T> {
        void done(T result, Exception error);
    }

    private interface Call<T> {
        T run() throws Exception;
    }

    private interface Parser<T> {
        T parse(JSONObject json) throws JSONException;
    }

    private static final Executor executor = Executors.newSingleThreadExecutor();

    /** Signs in; the answer holds the customer's token and name. */
    public static void login(Callback<JSONObject> callback) {
        // Sends an empty JSON object, so the request carries a body and a JSON Content-Type.
        enqueue(() -> new JSONObject(request("POST", "login", null, new JSONObject())), callback);
    }

    public static void places(String shopGroupId, Callback<List<PlaceSpec>> callback) {
        // The group id is URI-encoded, so a slash or space in it stays within one path segment.
        enqueue(() -> list(request("GET", "shopgroups/" + Uri.encode(shopGroupId) + "/places", null, null),
                PlaceSpec::new), callback);
    }

    public static void memberCards(String token, Callback<List<MemberCard>> callback) {
        enqueue(() -> list(request("GET", "customer/cards", token, null), MemberCard::new), callback);
    }

    public static void addMemberCard(String token, Callback<MemberCard> callback) {
        enqueue(() -> new MemberCard(new JSONObject(request("POST", "customer/cards", token, new JSONObject()))),
                callback);
    }

    /** Tops the card up by amount; the answer is the card with its new balance. */
    public static void topUp(String token, long cardId, int amount, Callback<MemberCard> callback) {
        enqueue(() -> new MemberCard(new JSONObject(request("POST", "customer/cards/" + cardId + "/topup",
                token, new JSONObject().put("amount", amount)))), callback);
    }

    /** The customer's orders: the active ones first, then the completed ones. */
    public static void orders(String token, String activeFields, String completedFields,
            Callback<List<JSONObject>> callback) {
        enqueue(() -> {
            // Both requests run one after the other on the worker thread. If either fails, the
            // whole call fails and no partial list is delivered.
            List<JSONObject> orders = list(request("GET", ordersPath("active", activeFields), token, null), json -> json);
            orders.addAll(list(request("GET", ordersPath("completed", completedFields), token, null), json -> json));
            return orders;
        }, callback);
    }

    private static String ordersPath(String status, String fields) {
        // Only fields is encoded. For example, status active with fields id,status gives
        // customer/orders?status=active&fields=id%2Cstatus.
        return "customer/orders?status=" + status + "&fields=" + Uri.encode(fields);
    }

    private static <T> void enqueue(Call<T> call, Callback<T> callback) {
        // The Handler is created on the calling thread but bound to the main looper, so callbacks
        // always run on the main thread.
        Handler main = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            try {
                T result = call.run();
                main.post(() -> callback.done(result, null));
            } catch (Exception e) {
                main.post(() -> callback.done(null, e));
            }
        });
    }

    private static <T> List<T> list(String json, Parser<T> parser) throws JSONException {
        // Expects a JSON array of objects. A body that is not an array, or an element that is not
        // an object, throws JSONException, which enqueue reports as the error.
        JSONArray array = new JSONArray(json);
        List<T> items = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            items.add(parser.parse(array.getJSONObject(i)));
        }
        return items;
    }

    private static String request(String method, String path, String token, JSONObject body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(Constants.getServer() + path).openConnection();
        connection.setRequestMethod(method);
        if (token != null) {
            connection.setRequestProperty("Authorization", "Bearer " + token);
        }
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        int code = connection.getResponseCode();
        StringBuilder text = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                code < 400 ? connection.getInputStream() : connection.getErrorStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                // Lines are rejoined with a newline character, so a non-empty body always ends in
                // one.
                text.append(line).append('\n');
            }
        } finally {
            connection.disconnect();
        }
        if (code >= 400) {
            // For example, a 404 whose body reads not found becomes the message HTTP 404: not
            // found.
            throw new IOException("HTTP " + code + ": " + text.toString().trim());
        }
        return text.toString();
    }
}
