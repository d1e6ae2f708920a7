package stubbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * The stub backend's documents, one list per collection path, in memory.
 */
public class Store {

    private static final Set<String> PAGING = Set.of("page", "limit", "size", "sort");
    /** Parameters that search the text of every string field. */
    private static final Set<String> SEARCH = Set.of("q", "search");
    /** Flags worked out from start and end where a document does not store them. */
    private static final Set<String> DERIVED = Set.of("upcoming", "running");

    private final Map<String, List<JsonObject>> collections = new LinkedHashMap<>();
    private int nextId = 1;

    synchronized void load(JsonObject seed) {
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            for (JsonElement doc : e.getValue().getAsJsonArray()) {
                list(e.getKey()).add(doc.getAsJsonObject());
            }
        }
    }

    /** The documents of the collection, made on first use. */
    public synchronized List<JsonObject> list(String collection) {
        return collections.computeIfAbsent(collection, k -> new ArrayList<>());
    }

    public synchronized JsonObject find(String collection, String id) {
        for (JsonObject doc : list(collection)) {
            if (id.equals(text(doc.get("_id"))) || id.equals(text(doc.get("id")))) {
                return doc;
            }
        }
        return null;
    }

    /**
     * Stores the document; one without an id gets one from the collection's name, and each gets
     * id, _id and created.
     */
    public synchronized JsonObject insert(String collection, JsonObject doc) {
        String id = text(doc.has("_id") ? doc.get("_id") : doc.get("id"));
        if (id == null) {
            String name = collection.substring(collection.lastIndexOf('/') + 1);
            id = name.substring(0, Math.min(3, name.length())) + "::" + nextId++;
        }
        doc.addProperty("id", id);
        doc.addProperty("_id", id);
        if (!doc.has("created")) {
            doc.addProperty("created", now());
        }
        list(collection).add(doc);
        return doc;
    }

    public synchronized boolean remove(String collection, String id) {
        return list(collection).remove(find(collection, id));
    }

    public synchronized void clear(String collection) {
        list(collection).clear();
    }

    /**
     * The documents matching the filters of the query, sorted and, when paged, the page asked for.
     */
    public synchronized List<JsonObject> query(String collection, Map<String, String> query, boolean paged) {
        List<JsonObject> out = select(collection, query);
        return paged ? page(out, query) : out;
    }

    /** The documents matching the filters of the query, sorted. */
    public synchronized List<JsonObject> select(String collection, Map<String, String> query) {
        List<JsonObject> docs = list(collection);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject doc : docs) {
            boolean match = true;
            for (Map.Entry<String, String> q : query.entrySet()) {
                String key = q.getKey();
                if (SEARCH.contains(key)) {
                    match = q.getValue().isEmpty() || holds(doc, q.getValue().toLowerCase(Locale.ROOT));
                } else if (!PAGING.contains(key) && !(key.equals("start") && offset(q.getValue()) >= 0)
                        && (DERIVED.contains(key) || namesField(docs, key))) {
                    match = matches(field(doc, key), q.getValue());
                }
                if (!match) {
                    break;
                }
            }
            if (match) {
                out.add(doc);
            }
        }
        String sort = query.get("sort");
        if (sort != null && !sort.isEmpty()) {
            Comparator<JsonObject> order = null;
            for (String field : sort.split(",")) {
                boolean desc = field.startsWith("-");
                String name = desc ? field.substring(1) : field;
                Comparator<JsonObject> c = (a, b) -> compare(value(a, name), value(b, name));
                c = desc ? c.reversed() : c;
                order = order == null ? c : order.thenComparing(c);
            }
            out.sort(order);
        }
        return out;
    }

    /**
     * The page of the documents that the query asks for: a start offset or a 1-based page, with
     * limit or size.
     */
    public static List<JsonObject> page(List<JsonObject> out, Map<String, String> query) {
        int limit = number(query.containsKey("limit") ? query.get("limit") : query.get("size"));
        int start = query.containsKey("start") ? offset(query.get("start")) : -1;
        if (limit <= 0 && start < 0) {
            return out;
        }
        int from = Math.min(out.size(), start >= 0 ? start : (Math.max(1, number(query.get("page"))) - 1) * limit);
        return new ArrayList<>(out.subList(from, limit <= 0 ? out.size() : Math.min(out.size(), from + limit)));
    }

    /**
     * Applies JSON Patch operations (add, replace, remove) whose paths are '/'-separated.
     */
    public static void patch(JsonObject doc, JsonArray operations) {
        // Unlike RFC 6902 JSON Patch, which fails when a parent path is missing, when a replace or
        // remove names a missing member, or when a test does not match, this stub creates missing
        // parent objects and ignores a missing member on remove. It treats every op other than
        // remove (test, move and copy included) as setting the member to the operation's value, or
        // to JSON null where there is none. It does not decode ~0 and ~1 escapes, and it cannot
        // address array elements, since each segment names an object member.
        for (JsonElement e : operations) {
            JsonObject op = e.getAsJsonObject();
            String[] path = op.get("path").getAsString().replaceFirst("^/", "").split("/");
            JsonObject parent = doc;
            for (int i = 0; i < path.length - 1; i++) {
                if (!parent.has(path[i]) || !parent.get(path[i]).isJsonObject()) {
                    parent.add(path[i], new JsonObject());
                }
                parent = parent.getAsJsonObject(path[i]);
            }
            String key = path[path.length - 1];
            if (op.get("op").getAsString().equals("remove")) {
                parent.remove(key);
            } else {
                parent.add(key, op.get("value"));
            }
        }
    }

    static JsonArray toArray(List<JsonObject> docs) {
        JsonArray a = new JsonArray();
        docs.forEach(a::add);
        return a;
    }

    /** The value at the dotted path of the document, or null. */
    public static JsonElement value(JsonObject doc, String path) {
        JsonElement e = doc;
        for (String part : path.split("\\.")) {
            if (e == null || !e.isJsonObject()) {
                return null;
            }
            e = e.getAsJsonObject().get(part);
        }
        return e == null || e.isJsonNull() ? null : e;
    }

    public static String text(JsonElement e) {
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static String now() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }

    private static boolean namesField(List<JsonObject> docs, String field) {
        for (JsonObject doc : docs) {
            if (value(doc, field) != null) {
                return true;
            }
        }
        return false;
    }

    private static boolean matches(JsonElement value, String condition) {
        if (condition.startsWith("$") && (condition.contains("+") || condition.contains(","))) {
            for (String part : condition.split("[+,]")) {
                if (!matches(value, part)) {
                    return false;
                }
            }
            return true;
        }
        if (condition.contains(",")) {
            for (String part : condition.split(",")) {
                if (matches(value, part)) {
                    return true;
                }
            }
            return false;
        }
        if (condition.equals("$null")) {
            return value == null;
        }
        if (condition.startsWith("-$")) {
            return !matches(value, condition.substring(2));
        }
        if (value != null && value.isJsonArray()) {
            for (JsonElement item : value.getAsJsonArray()) {
                if (matches(item, condition)) {
                    return true;
                }
            }
            return false;
        }
        String[] ops = {"$gte:", "$gt:", "$lte:", "$lt:"};
        for (String op : ops) {
            if (condition.startsWith(op)) {
                if (value == null) {
                    return false;
                }
                int c = compare(value, new JsonPrimitive(condition.substring(op.length())));
                return op.equals("$gte:") ? c >= 0 : op.equals("$gt:") ? c > 0 : op.equals("$lte:") ? c <= 0 : c < 0;
            }
        }
        return condition.equals(text(value));
    }

    static int compare(JsonElement a, JsonElement b) {
        String x = text(a);
        String y = text(b);
        if (x == null || y == null) {
            return x == null ? (y == null ? 0 : 1) : -1;
        }
        try {
            return Double.compare(Double.parseDouble(x), Double.parseDouble(y));
        } catch (NumberFormatException e) {
            try {
                // dates compare as instants, whatever their precision
                return Instant.parse(x).compareTo(Instant.parse(y));
            } catch (DateTimeParseException notDates) {
                return x.compareTo(y);
            }
        }
    }

    /**
     * The document's value of the field; upcoming (starts after now) and running (has started and
     * not ended) come from its start and end where it does not store them.
     */
    private static JsonElement field(JsonObject doc, String key) {
        JsonElement v = value(doc, key);
        if (v != null || !DERIVED.contains(key)) {
            return v;
        }
        JsonElement start = value(doc, "start");
        JsonPrimitive now = new JsonPrimitive(now());
        boolean started = start != null && compare(start, now) <= 0;
        JsonElement end = value(doc, "end");
        return new JsonPrimitive(key.equals("upcoming") ? start != null && !started : started && (end == null || compare(end, now) > 0));
    }

    /** Whether a string field of the document, at any depth, holds the lower-case text. */
    private static boolean holds(JsonElement e, String text) {
        if (e.isJsonObject()) {
            return e.getAsJsonObject().entrySet().stream().anyMatch(f -> holds(f.getValue(), text));
        }
        if (e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                if (holds(item, text)) {
                    return true;
                }
            }
            return false;
        }
        return e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().toLowerCase(Locale.ROOT).contains(text);
    }

    /** The start offset the value gives, or -1 where it is no offset (such as a date filter). */
    private static int offset(String s) {
        return s != null && s.matches("\\d+") ? Integer.parseInt(s) : -1;
    }

    private static int number(String s) {
        try {
            return s == null ? 0 : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
