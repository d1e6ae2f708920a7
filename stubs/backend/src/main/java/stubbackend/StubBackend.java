package stubbackend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Stand-in for the app's REST backend: an in-memory HTTP server seeded from seed.json.
 * <ul>
 * <li>GET /{c} lists a collection; query parameters that name a field filter it ($gte:, $gt:,
 * $lte:, $lt: compare, $null matches a missing field, a leading "-$" negates the value after it
 * (-$true: not true), several conditions joined by '+' or ',' all hold; plain values joined by
 * ',' match any of them; dates compare as instants), q or search keeps the documents holding its
 * text in a string field, upcoming and running come from start and end where a document does not
 * store them, page (1-based) or a start offset with limit or size pages it, sort names fields
 * (leading '-' descends); other parameters are ignored. GET /{c}/count counts with the same
 * filters. Access ids, data exports, coupons and body scans list only the caller's own.</li>
 * <li>POST /{c} creates (assigns id, _id and created; the query's values and the signed-in
 * caller as owner are kept with it); DELETE /{c} removes the documents its filters match (of a
 * saved, hidden or favorites mark only the caller's own); POST
 * /{c}/query runs {where, sort, page, limit}; GET, PUT (merge, or create), PATCH (JSON Patch) and
 * DELETE /{c}/{id} work on one document.</li>
 * <li>Deeper paths /{c}/{id}/{sub}[/{subId}] are sub-collections, so an action such as hide,
 * report or join records a document there.</li>
 * <li>Answers carry the value under data, result, payload and body, with code and message;
 * errors answer non-2xx with {code, message}.</li>
 * </ul>
 * The backend's own logic (sign-in, checkins, device lookup, conversations, profiles, activities,
 * images, news exclude) is added as routes: exclude={id} leaves that news out of the news list and
 * count; the blocked profiles page like any list, and blocking a missing profile answers 404.
 */
public class StubBackend {

    /** Port the app's BuildConfig names. */
    public static final int DEFAULT_PORT = 8765;

    /** Handles one request of a route; null leaves it to the generic rules. */
    public interface Route {
        Reply handle(Request request);
    }

    /** A request as the routes see it. */
    public static final class Request {
        public final String method;
        public final List<String> path;
        public final Map<String, String> query;
        public final JsonElement body;
        public final Map<String, String> headers;

        Request(String method, List<String> path, Map<String, String> query, JsonElement body, Map<String, String> headers) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.headers = headers;
        }

        public JsonObject bodyObject() {
            return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }

        public String header(String name) {
            return headers.get(name.toLowerCase());
        }
    }

    /** An answer: an envelope, a raw JSON body or raw bytes. */
    public static final class Reply {
        final int status;
        final byte[] bytes;
        final String contentType;

        private Reply(int status, byte[] bytes, String contentType) {
            this.status = status;
            this.bytes = bytes;
            this.contentType = contentType;
        }

        public static Reply envelope(JsonElement value) {
            return envelope(value, "OK");
        }

        public static Reply envelope(JsonElement value, String message) {
            JsonObject o = new JsonObject();
            o.addProperty("code", 200);
            o.addProperty("message", message);
            for (String key : new String[]{"data", "result", "payload", "body"}) {
                o.add(key, value == null ? JsonNull.INSTANCE : value);
            }
            return raw(200, o);
        }

        public static Reply raw(int status, JsonElement json) {
            return new Reply(status, GSON.toJson(json).getBytes(StandardCharsets.UTF_8), "application/json");
        }

        public static Reply bytes(byte[] bytes, String contentType) {
            return new Reply(200, bytes, contentType);
        }

        public static Reply error(int status, int code, String message) {
            JsonObject o = new JsonObject();
            o.addProperty("code", code);
            o.addProperty("message", message);
            return raw(status, o);
        }
    }

    static final Gson GSON = new Gson();

    /** Collections that list only the signed-in caller's own records. */
    private static final Set<String> OWN = Set.of("access-ids", "data-exports", "coupons", "bodyscans");
    /** Sub-collections of marks, of which a DELETE removes only the caller's own. */
    private static final Set<String> MARKS = Set.of("saved", "hidden", "favorites");

    public final Store store = new Store();
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private HttpServer server;

    /**
     * Starts a backend holding the seed on the port (0 takes a free one).
     */
    public static StubBackend start(int port) throws IOException {
        StubBackend backend = new StubBackend();
        try (InputStream in = StubBackend.class.getResourceAsStream("/seed.json")) {
            backend.store.load(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        }
        backend.server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        AuthRoutes.register(backend);
        ConversationRoutes.register(backend);
        DeviceRoutes.register(backend);
        CheckinRoutes.register(backend);
        CourseRoutes.register(backend);
        ProfileRoutes.register(backend);
        ActivityRoutes.register(backend);
        NewsRoutes.register(backend);
        backend.server.createContext("/", backend::serve);
        backend.server.start();
        return backend;
    }

    public static void main(String[] args) throws IOException {
        StubBackend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("Stub backend at " + backend.url());
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Adds a route for the method and path; "*" in the path matches any one segment.
     */
    public void on(String method, String path, Route route) {
        routes.put(method + " " + path, route);
    }

    /** The profile id of the signed-in caller, from the session of its bearer token, or null. */
    public String caller(Request r) {
        String auth = r.header("Authorization");
        if (auth == null || !auth.startsWith("Bearer ")) {
            return null;
        }
        String token = auth.substring("Bearer ".length());
        for (JsonObject session : store.list("sessions")) {
            if (token.equals(Store.text(session.get("token")))) {
                return Store.text(session.get("profile"));
            }
        }
        return null;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = handle(read(exchange));
        } catch (RuntimeException e) {
            reply = Reply.error(500, 500, String.valueOf(e));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, reply.bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.bytes);
        }
    }

    private static Request read(HttpExchange exchange) throws IOException {
        List<String> path = new ArrayList<>();
        for (String s : exchange.getRequestURI().getRawPath().split("/")) {
            if (!s.isEmpty()) {
                path.add(URLDecoder.decode(s, StandardCharsets.UTF_8));
            }
        }
        Map<String, String> query = new LinkedHashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                // a repeated parameter lists its values: key=a&key=b reads as key=a,b
                query.merge(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8), (a, b) -> a + "," + b);
            }
        }
        Map<String, String> headers = new LinkedHashMap<>();
        exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonElement body = null;
        if (!text.isBlank()) {
            try {
                body = JsonParser.parseString(text);
            } catch (RuntimeException e) {
                body = new JsonPrimitive(text);
            }
        }
        return new Request(exchange.getRequestMethod(), path, query, body, headers);
    }

    Reply handle(Request r) {
        Route route = findRoute(r);
        Reply routed = route == null ? null : route.handle(r);
        if (routed != null) {
            return routed;
        }
        List<String> p = r.path;
        if (p.isEmpty()) {
            return Reply.error(404, 404, "Not found");
        }
        if (r.method.equals("GET") && p.size() > 1 && p.get(0).equals("images")) {
            // stored images by the last segment of their URL, whatever transformation stands before
            JsonObject image = store.find("images", p.get(p.size() - 1));
            return image == null ? Reply.error(404, 404, "Not found")
                    : Reply.bytes(Base64.getDecoder().decode(Store.text(image.get("data"))), "image/png");
        }
        if (p.size() % 2 == 0 && p.get(p.size() - 1).equals("count") && r.method.equals("GET")) {
            return Reply.envelope(new JsonPrimitive(own(collection(p, p.size() - 1), r).size()));
        }
        if (p.size() % 2 == 0 && p.get(p.size() - 1).equals("query") && r.method.equals("POST")) {
            // a query sent as {where: {field: condition}, sort, page, limit}
            JsonObject q = r.bodyObject();
            Map<String, String> query = new LinkedHashMap<>();
            if (q.has("where")) {
                q.getAsJsonObject("where").entrySet().forEach(e -> query.put(e.getKey(), Store.text(e.getValue())));
            }
            for (String key : new String[]{"sort", "page", "limit"}) {
                if (q.has(key)) {
                    query.put(key, Store.text(q.get(key)));
                }
            }
            return Reply.envelope(Store.toArray(store.query(collection(p, p.size() - 1), query, true)));
        }
        if (p.size() % 2 == 1) {
            String c = collection(p, p.size());
            switch (r.method) {
                case "GET":
                    return Reply.envelope(Store.toArray(Store.page(own(c, r), r.query)));
                case "POST":
                case "PUT":
                    return Reply.envelope(store.insert(c, document(r, r.query)));
                case "DELETE":
                    // the documents matching the filters, all without any; of marks only the caller's own
                    List<JsonObject> gone = store.query(c, r.query, false);
                    if (MARKS.contains(p.get(p.size() - 1))) {
                        gone.removeIf(d -> !Objects.equals(caller(r), Store.text(d.get("owner"))));
                    }
                    store.list(c).removeAll(gone);
                    return Reply.envelope(null);
                default:
                    return Reply.error(405, 405, "Method not allowed");
            }
        }
        String c = collection(p, p.size() - 1);
        String id = p.get(p.size() - 1);
        JsonObject doc = store.find(c, id);
        switch (r.method) {
            case "GET":
                return doc == null ? Reply.error(404, 404, "Not found") : Reply.envelope(doc);
            case "POST":
            case "PUT":
                JsonObject update = r.bodyObject();
                if (doc == null) {
                    update.addProperty("id", id);
                    update.addProperty("_id", id);
                    return Reply.envelope(store.insert(c, update));
                }
                update.entrySet().forEach(e -> doc.add(e.getKey(), e.getValue()));
                return Reply.envelope(doc);
            case "PATCH":
                if (doc == null) {
                    return Reply.error(404, 404, "Not found");
                }
                Store.patch(doc, r.body != null && r.body.isJsonArray() ? r.body.getAsJsonArray() : new JsonArray());
                return Reply.envelope(doc);
            case "DELETE":
                if (doc == null) {
                    return Reply.error(404, 404, "Not found");
                }
                store.remove(c, id);
                return Reply.envelope(doc);
            default:
                return Reply.error(405, 405, "Method not allowed");
        }
    }

    /** The request's body as a POST stores it: with the values it lacks and the signed-in caller as owner. */
    JsonObject document(Request r, Map<String, String> values) {
        JsonObject doc = r.bodyObject();
        values.forEach((k, v) -> {
            if (!doc.has(k)) {
                doc.addProperty(k, v);
            }
        });
        String owner = caller(r);
        if (owner != null && !doc.has("owner")) {
            doc.addProperty("owner", owner);
        }
        return doc;
    }

    /** The documents of the collection that match the request's filters; of OWN only the caller's. */
    private List<JsonObject> own(String c, Request r) {
        List<JsonObject> docs = store.query(c, r.query, false);
        String caller = caller(r);
        if (OWN.contains(c)) {
            docs.removeIf(d -> caller == null || !caller.equals(Store.text(d.get("owner"))));
        }
        return docs;
    }

    private Route findRoute(Request r) {
        for (Map.Entry<String, Route> e : routes.entrySet()) {
            List<String> pattern = Arrays.asList(e.getKey().split("[ /]"));
            if (!pattern.get(0).equals(r.method) || pattern.size() - 1 != r.path.size()) {
                continue;
            }
            boolean match = true;
            for (int i = 0; i < r.path.size() && match; i++) {
                String seg = pattern.get(i + 1);
                match = seg.equals("*") || seg.equals(r.path.get(i));
            }
            if (match) {
                return e.getValue();
            }
        }
        return null;
    }

    private static String collection(List<String> path, int length) {
        return String.join("/", path.subList(0, length));
    }
}
