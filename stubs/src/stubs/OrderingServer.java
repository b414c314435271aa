/*
 * REPLACEMENT for the ordering server at Constants.getServer(), which can't be had here: a plain
 * JDK HTTP server on 127.0.0.1 and a free port, seeded from a JSON data file, answering only the
 * calls the app makes. Sign-in is a plain stand-in that signs in the one customer the data holds;
 * billing is a stand-in that answers unpaid unless a test's own call sets it paid.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OrderingServer {

    /** The fields an order has, and so the names a field selection may start with. */
    private static final Set<String> ORDER_FIELDS = Set.of("id", "status", "currency", "total", "tipAmount",
            "verification", "deliveryOption", "deliveryTime", "table", "timeCreated", "timeUpdated", "items",
            "shopIds", "shops");

    private final HttpServer http;
    private final JSONObject data;
    private final JSONObject customer;
    private boolean billingPaid;

    private OrderingServer(String dataFile) throws IOException, JSONException {
        data = new JSONObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
        customer = data.getJSONObject("customer");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server seeded from the JSON file at dataFile. */
    public static OrderingServer start(String dataFile) throws IOException, JSONException {
        return new OrderingServer(dataFile);
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The billing stand-in: whether payments go through. Only tests call this. */
    public synchronized void setBillingPaid(boolean paid) {
        billingPaid = paid;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        Object answer;
        try {
            answer = route(exchange.getRequestMethod(), exchange.getRequestURI().getPath().split("/"),
                    query(exchange.getRequestURI().getRawQuery()), exchange);
        } catch (HttpError e) {
            status = e.status;
            answer = error(e.getMessage());
        } catch (JSONException e) {
            status = 400;
            answer = error(e.getMessage());
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Object route(String method, String[] path, Map<String, String> query, HttpExchange exchange)
            throws HttpError, JSONException, IOException {
        String call = method + " /" + (path.length > 1 ? path[1] : "");
        if (call.equals("POST /login")) {
            return new JSONObject().put("token", customer.getString("token")).put("name", customer.getString("name"));
        }
        if (call.equals("GET /shopgroups") && path.length == 4 && path[3].equals("places")) {
            JSONObject groups = data.getJSONObject("shopGroups");
            if (!groups.has(path[2])) {
                throw new HttpError(404, "Unknown shop group: " + path[2]);
            }
            return groups.getJSONArray(path[2]);
        }
        if (path.length > 2 && path[1].equals("customer")) {
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            if (!("Bearer " + customer.getString("token")).equals(authorization)) {
                throw new HttpError(401, "Not signed in");
            }
            return customerCall(method, Arrays.copyOfRange(path, 2, path.length), query, exchange);
        }
        throw new HttpError(404, "No such call: " + method + " " + String.join("/", path));
    }

    private Object customerCall(String method, String[] path, Map<String, String> query, HttpExchange exchange)
            throws HttpError, JSONException, IOException {
        JSONArray cards = customer.getJSONArray("cards");
        if (path[0].equals("cards") && path.length == 1 && method.equals("GET")) {
            return cards;
        }
        if (path[0].equals("cards") && path.length == 1 && method.equals("POST")) {
            long id = 1;
            for (int i = 0; i < cards.length(); i++) {
                id = Math.max(id, cards.getJSONObject(i).getLong("id") + 1);
            }
            JSONObject card = new JSONObject().put("id", id).put("title", "Kort " + id).put("balance", 0);
            cards.put(card);
            return card;
        }
        if (path[0].equals("cards") && path.length == 3 && path[2].equals("topup") && method.equals("POST")) {
            JSONObject card = find(cards, path[1]);
            long amount = new JSONObject(new String(exchange.getRequestBody().readAllBytes(),
                    StandardCharsets.UTF_8)).getLong("amount");
            if (amount <= 0) {
                throw new HttpError(400, "Amount must be positive");
            }
            if (!billingPaid) {
                throw new HttpError(402, "Payment did not go through");
            }
            return card.put("balance", card.getLong("balance") + amount);
        }
        if (path[0].equals("orders") && path.length == 1 && method.equals("GET")) {
            return orders(query.get("status"), query.getOrDefault("fields", ""));
        }
        throw new HttpError(404, "No such call: " + method + " customer/" + String.join("/", path));
    }

    private JSONArray orders(String status, String fields) throws HttpError, JSONException {
        if (!"active".equals(status) && !"completed".equals(status)) {
            throw new HttpError(400, "Unknown status: " + status);
        }
        List<String> selection = Arrays.asList(fields.split(","));
        for (String field : selection) {
            if (!ORDER_FIELDS.contains(field.split("\\.")[0])) {
                throw new HttpError(400, "Unknown field: " + field);
            }
        }
        JSONArray orders = customer.getJSONArray("orders");
        JSONArray result = new JSONArray();
        for (int i = 0; i < orders.length(); i++) {
            JSONObject order = orders.getJSONObject(i);
            if (order.getString("status").equals("completed") == status.equals("completed")) {
                result.put(select(order, selection));
            }
        }
        return result;
    }

    /**
     * The parts of value that paths name: "a" or "a.**" is all of a, "a.b" only b of a (of each
     * element where a is a list).
     */
    private static Object select(Object value, List<String> paths) throws JSONException {
        if (paths.contains("**")) {
            return value;
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            JSONArray selected = new JSONArray();
            for (int i = 0; i < array.length(); i++) {
                selected.put(select(array.get(i), paths));
            }
            return selected;
        }
        if (!(value instanceof JSONObject)) {
            return value;
        }
        Map<String, List<String>> byField = new LinkedHashMap<>();
        for (String path : paths) {
            String[] parts = path.split("\\.", 2);
            byField.computeIfAbsent(parts[0], field -> new ArrayList<>()).add(parts.length > 1 ? parts[1] : "**");
        }
        JSONObject object = (JSONObject) value;
        JSONObject selected = new JSONObject();
        for (Map.Entry<String, List<String>> field : byField.entrySet()) {
            if (object.has(field.getKey())) {
                selected.put(field.getKey(), select(object.get(field.getKey()), field.getValue()));
            }
        }
        return selected;
    }

    private static JSONObject find(JSONArray cards, String id) throws HttpError, JSONException {
        for (int i = 0; i < cards.length(); i++) {
            if (String.valueOf(cards.getJSONObject(i).getLong("id")).equals(id)) {
                return cards.getJSONObject(i);
            }
        }
        throw new HttpError(404, "No such card: " + id);
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private static JSONObject error(String message) {
        try {
            return new JSONObject().put("error", message);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static class HttpError extends Exception {
        final int status;

        HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }
}
