package stubbackend;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend's checkins: POST beacons/checkin/{venue or POI id} checks the signed-in caller in,
 * the next call for the same place checks them out, and so on, answering the raw {is_out}. With
 * a device parameter the app device must be approved (code 4916). Each checkin is recorded in
 * "checkins" with the caller's profile and the device and kiosk it came with. GET
 * pois/{id}/checkins/count counts the profiles checked in there and not out.
 */
class CheckinRoutes {

    static void register(StubBackend backend) {
        backend.on("POST", "beacons/checkin/*", r -> checkin(backend.store, backend.caller(r), r));
        backend.on("GET", "pois/*/checkins/count", r -> {
            Map<String, Boolean> in = new HashMap<>();
            backend.store.query("checkins", Map.of("place", r.path.get(1)), false)
                    .forEach(c -> in.put(Store.text(c.get("user")), !c.get("is_out").getAsBoolean()));
            return StubBackend.Reply.envelope(new JsonPrimitive(Collections.frequency(in.values(), true)));
        });
    }

    private static StubBackend.Reply checkin(Store store, String user, StubBackend.Request r) {
        if (user == null) {
            return StubBackend.Reply.error(401, 401, "Not signed in");
        }
        String place = r.path.get(2);
        if (store.find("venues", place) == null && store.find("pois", place) == null) {
            JsonObject desc = new JsonObject();
            desc.addProperty("title", "Unknown place");
            desc.addProperty("sub_title", "This code belongs to no venue or POI");
            JsonObject error = new JsonObject();
            error.addProperty("code", 404);
            error.addProperty("message", "Place not found");
            error.add("desc_obj", desc);
            return StubBackend.Reply.raw(404, error);
        }
        String device = r.query.get("device");
        if (device != null) {
            JsonObject d = store.find("devices", device);
            if (d == null || !"true".equals(Store.text(d.get("approved")))) {
                return StubBackend.Reply.error(403, 4916, "Device is not approved for checkins");
            }
        }
        List<JsonObject> before = store.query("checkins", Map.of("user", user, "place", place), false);
        boolean out = before.size() % 2 == 1;
        JsonObject checkin = new JsonObject();
        checkin.addProperty("user", user);
        checkin.addProperty("place", place);
        checkin.addProperty("device", device);
        checkin.addProperty("kiosk", r.query.get("kiosk"));
        checkin.addProperty("is_out", out);
        store.insert("checkins", checkin);
        JsonObject answer = new JsonObject();
        answer.addProperty("is_out", out);
        return StubBackend.Reply.raw(200, answer);
    }
}
