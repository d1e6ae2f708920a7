package stubbackend;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;

import stubbackend.StubBackend.Reply;

/**
 * News: in the list and the count, exclude={id} leaves out the news with that id; without it the
 * generic rules answer.
 */
final class NewsRoutes {

    private NewsRoutes() {
    }

    static void register(StubBackend b) {
        b.on("GET", "news", r -> r.query.containsKey("exclude") ? Reply.envelope(Store.toArray(Store.page(listed(b, r), r.query))) : null);
        b.on("GET", "news/count", r -> r.query.containsKey("exclude") ? Reply.envelope(new JsonPrimitive(listed(b, r).size())) : null);
    }

    /** The news that the filters match, less the excluded one. */
    private static List<JsonObject> listed(StubBackend b, StubBackend.Request r) {
        List<JsonObject> news = b.store.select("news", r.query);
        news.remove(b.store.find("news", r.query.get("exclude")));
        return news;
    }
}
