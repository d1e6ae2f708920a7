package stubbackend;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubbackend.StubBackend.Reply;

/**
 * Activities: one collection, "activities", reached by paths whose segments are its fields
 * (activities/target/{target}/{type}, activities/object/{objectType}/{target}/...), so what one
 * endpoint writes the others read. GET lists (".../count" counts; a path ending in "first", a type
 * or an id gives the first match or null), POST creates, DELETE removes the matches. A post someone
 * saved has a document with that owner in its "saved" sub-collection.
 */
final class ActivityRoutes {

    private static final String C = "activities";

    private ActivityRoutes() {
    }

    static void register(StubBackend b) {
        map(b, "GET POST DELETE", "activities/target/*/*", "target", "type");
        map(b, "DELETE", "activities/target/*/*/*", "target", "type", "reference");
        map(b, "GET", "activities/object/*", "objectType");
        map(b, "GET POST DELETE", "activities/object/*/*", "objectType", "target");
        map(b, "POST", "activities/object/*/*/no_project", "objectType", "target", "no_project=true");
        map(b, "ONE", "activities/object/*/*/first", "objectType", "target");
        map(b, "ONE DELETE", "activities/object/*/*/*", "objectType", "target", "type");
        map(b, "COUNT", "activities/object/*/*/*/count", "objectType", "target", "type");
        map(b, "ONE", "activities/object/*/*/*/*", "objectType", "target", "type", "_id");
        map(b, "DELETE", "activities/object/*/*/*/*", "objectType", "target", "type", "reference");
        b.on("GET", "activities/saved/*", r -> {
            List<JsonObject> saved = new ArrayList<>();
            for (JsonObject a : b.store.list(C)) {
                for (JsonObject s : b.store.list(C + "/" + Store.text(a.get("_id")) + "/saved")) {
                    if (r.path.get(2).equals(Store.text(s.get("owner")))) {
                        saved.add(a);
                        break;
                    }
                }
            }
            return Reply.envelope(Store.toArray(Store.page(saved, r.query)));
        });
    }

    /** Serves the path for each kind; each "*" is the next field, a "name=value" field is fixed. */
    private static void map(StubBackend b, String kinds, String path, String... fields) {
        String[] pattern = path.split("/");
        for (String kind : kinds.split(" ")) {
            b.on(kind.equals("POST") || kind.equals("DELETE") ? kind : "GET", path, r -> {
                Map<String, String> q = new LinkedHashMap<>(r.query);
                int f = 0;
                for (int i = 0; i < pattern.length; i++) {
                    if (pattern[i].equals("*")) {
                        q.put(fields[f++], r.path.get(i));
                    }
                }
                for (; f < fields.length; f++) {
                    q.put(fields[f].split("=")[0], fields[f].split("=")[1]);
                }
                switch (kind) {
                    case "POST":
                        return Reply.envelope(b.store.insert(C, b.document(r, q)));
                    case "DELETE":
                        b.store.query(C, q, false).forEach(d -> b.store.remove(C, Store.text(d.get("_id"))));
                        return Reply.envelope(null);
                    case "COUNT":
                        return Reply.envelope(new JsonPrimitive(b.store.query(C, q, false).size()));
                    case "ONE":
                        List<JsonObject> one = b.store.query(C, q, true);
                        return Reply.envelope(one.isEmpty() ? null : one.get(0));
                    default:
                        return Reply.envelope(Store.toArray(b.store.query(C, q, true)));
                }
            });
        }
    }
}
