package stubbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The backend's own logic for profiles: the newest status, the avatar (kept as the profile's
 * media/thumb), blocking (answering the blocker with its blocking list; 404 for a missing
 * profile) and the blocked profiles (paged by page and limit),
 * the caller's body photos, the download of a data export (the owner's profile as a file), and
 * accepting a vacation (the caller joins its participants; answers the vacation). A profile read
 * with include=favorites.pois carries the POIs it favourited under references, and one read with
 * select=body_measurement the weight and body fat of its latest body measurement.
 */
class ProfileRoutes {

    static void register(StubBackend backend) {
        Store store = backend.store;
        backend.on("GET", "profiles/*", r -> {
            String id = r.path.get(1);
            JsonObject profile = store.find("profiles", id);
            if (profile == null) {
                // profiles/count, or a missing profile: the generic rules answer
                return null;
            }
            profile = profile.deepCopy();
            if (String.valueOf(r.query.get("include")).contains("favorites.pois")) {
                JsonArray pois = new JsonArray();
                for (JsonObject poi : store.list("pois")) {
                    if (store.list("pois/" + Store.text(poi.get("_id")) + "/favorites").stream().anyMatch(f -> id.equals(Store.text(f.get("owner"))))) {
                        pois.add(poi);
                    }
                }
                JsonObject references = profile.has("references") ? profile.getAsJsonObject("references") : new JsonObject();
                references.add("favorites.pois", pois);
                profile.add("references", references);
            }
            if (String.valueOf(r.query.get("select")).contains("body_measurement")) {
                JsonObject latest = null;
                for (JsonObject m : store.list("body-measurements")) {
                    if (id.equals(Store.text(m.get("profile"))) && (latest == null || Store.compare(m.get("created"), latest.get("created")) >= 0)) {
                        latest = m;
                    }
                }
                if (latest != null) {
                    JsonObject summary = new JsonObject();
                    summary.add("weight", latest.get("weight"));
                    summary.add("body_fat", latest.get("body_fat"));
                    profile.add("body_measurement", summary);
                }
            }
            return StubBackend.Reply.envelope(profile);
        });
        backend.on("GET", "profiles/*/status", r -> {
            List<JsonObject> statuses = store.query("profiles/" + r.path.get(1) + "/statuses", Map.of("sort", "-created"), false);
            return StubBackend.Reply.envelope(statuses.isEmpty() ? null : statuses.get(0));
        });
        backend.on("POST", "profiles/*/avatar", r -> {
            JsonObject profile = store.find("profiles", r.path.get(1));
            if (profile == null) {
                return StubBackend.Reply.error(404, 404, "Not found");
            }
            JsonObject avatar = r.bodyObject();
            r.query.forEach(avatar::addProperty);
            Store.patch(profile, patch("media/thumb", store.insert("profiles/" + r.path.get(1) + "/avatar", avatar)));
            return StubBackend.Reply.envelope(avatar);
        });
        backend.on("POST", "profiles/*/block/*", r -> block(store, r, true));
        backend.on("DELETE", "profiles/*/block/*", r -> block(store, r, false));
        backend.on("GET", "profiles/*/blocked", r -> {
            List<JsonObject> blocked = new ArrayList<>();
            JsonObject profile = store.find("profiles", r.path.get(1));
            JsonElement ids = profile == null ? null : profile.get("blocking");
            if (ids != null) {
                ids.getAsJsonArray().forEach(id -> blocked.add(store.find("profiles", id.getAsString())));
            }
            return StubBackend.Reply.envelope(Store.toArray(Store.page(blocked, r.query)));
        });
        backend.on("PUT", "body-photos/*", r -> {
            JsonObject photo = new JsonObject();
            photo.add("photo", r.bodyObject());
            Store.patch(store.find("profiles", backend.caller(r)), patch("body_photos/" + r.path.get(1), photo));
            return StubBackend.Reply.envelope(photo);
        });
        backend.on("GET", "data-exports/*/download", r -> {
            JsonObject export = store.find("data-exports", r.path.get(1));
            JsonObject profile = export == null ? null : store.find("profiles", Store.text(export.get("owner")));
            return profile == null ? StubBackend.Reply.error(404, 404, "Not found")
                    : StubBackend.Reply.bytes(profile.toString().getBytes(StandardCharsets.UTF_8), "application/json");
        });
        backend.on("POST", "vacations/*/accept", r -> {
            JsonObject vacation = store.find("vacations", r.path.get(1));
            if (vacation == null) {
                return StubBackend.Reply.error(404, 404, "Not found");
            }
            JsonObject participant = new JsonObject();
            participant.addProperty("_id", backend.caller(r));
            store.insert("vacations/" + r.path.get(1) + "/participants", participant);
            return StubBackend.Reply.envelope(vacation);
        });
    }

    /** Adds the other profile to the blocker's blocking list (404 if either is missing), or removes it. */
    private static StubBackend.Reply block(Store store, StubBackend.Request r, boolean add) {
        JsonObject blocker = store.find("profiles", r.path.get(1));
        if (blocker == null || add && store.find("profiles", r.path.get(3)) == null) {
            return StubBackend.Reply.error(404, 404, "Not found");
        }
        JsonArray blocking = blocker.has("blocking") ? blocker.getAsJsonArray("blocking") : new JsonArray();
        JsonPrimitive other = new JsonPrimitive(r.path.get(3));
        blocking.remove(other);
        if (add) {
            blocking.add(other);
        }
        blocker.add("blocking", blocking);
        JsonObject answer = new JsonObject();
        answer.add("blocker", blocker);
        return StubBackend.Reply.envelope(answer);
    }

    private static JsonArray patch(String path, JsonElement value) {
        JsonObject op = new JsonObject();
        op.addProperty("op", "add");
        op.addProperty("path", path);
        op.add("value", value);
        JsonArray ops = new JsonArray();
        ops.add(op);
        return ops;
    }
}
