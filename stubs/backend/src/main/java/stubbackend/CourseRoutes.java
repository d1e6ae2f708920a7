package stubbackend;

import com.google.gson.JsonObject;

/**
 * The backend's course of a POI: GET pois/{poi}/courses/{id} answers the course of "courses" with
 * that id, if it belongs to that POI.
 */
class CourseRoutes {

    static void register(StubBackend backend) {
        backend.on("GET", "pois/*/courses/*", r -> {
            JsonObject course = backend.store.find("courses", r.path.get(3));
            return course == null || !r.path.get(1).equals(Store.text(course.get("poi")))
                    ? StubBackend.Reply.error(404, 404, "Not found") : StubBackend.Reply.envelope(course);
        });
    }
}
