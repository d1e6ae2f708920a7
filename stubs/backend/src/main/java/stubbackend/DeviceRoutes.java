package stubbackend;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend's device lookup by owner: the devices registered for a hardware device id and a
 * profile ("$null" for none). The beacons client reads the raw list, the device client an object
 * holding it under items.
 */
class DeviceRoutes {

    static void register(StubBackend backend) {
        backend.on("GET", "beacons/devices", r -> StubBackend.Reply.raw(200, Store.toArray(lookup(backend, r))));
        backend.on("GET", "devices/owner", r -> {
            JsonObject o = new JsonObject();
            o.add("items", Store.toArray(lookup(backend, r)));
            return StubBackend.Reply.raw(200, o);
        });
    }

    private static List<JsonObject> lookup(StubBackend backend, StubBackend.Request r) {
        Map<String, String> filter = new LinkedHashMap<>();
        filter.put("device", r.query.getOrDefault("device", ""));
        filter.put("owner", r.query.getOrDefault("owner", "$null"));
        return backend.store.query("devices", filter, false);
    }
}
