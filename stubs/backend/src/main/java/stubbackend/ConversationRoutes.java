package stubbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import stubbackend.StubBackend.Reply;
import stubbackend.StubBackend.Request;

/**
 * Conversations: the creator is a member of the conversation it makes; posting a message sets the
 * conversation's last message; invite and join add a member (join the caller), kick and leave
 * remove one (leave the caller), each recording the action in its sub-collection and answering the
 * conversation. The caller's conversations (my-conversations, {conversation, conversation_info})
 * and unread messages are those of the conversations whose members include the caller, unread
 * being the messages others wrote (nothing records a read). WebRTC credentials are time-limited
 * TURN credentials (username "expiry:caller", credential its HMAC-SHA1).
 */
class ConversationRoutes {

    private static final byte[] TURN_SECRET = "stub-turn-secret".getBytes(StandardCharsets.UTF_8);

    static void register(StubBackend b) {
        b.on("GET", "webrtc/creds", r -> {
            String username = (System.currentTimeMillis() / 1000 + 86400) + ":" + b.caller(r);
            JsonObject creds = new JsonObject();
            creds.addProperty("username", username);
            try {
                Mac mac = Mac.getInstance("HmacSHA1");
                mac.init(new SecretKeySpec(TURN_SECRET, "HmacSHA1"));
                creds.addProperty("credential", Base64.getEncoder().encodeToString(mac.doFinal(username.getBytes(StandardCharsets.UTF_8))));
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
            return Reply.envelope(creds);
        });
        b.on("POST", "conversations", r -> {
            JsonObject c = insert(b, r, r.path);
            member(c, b.caller(r), true);
            return Reply.envelope(c);
        });
        b.on("POST", "conversations/*/messages", r -> {
            JsonObject c = b.store.find("conversations", r.path.get(1));
            JsonObject message = insert(b, r, r.path);
            if (c != null) {
                c.add("last_message", message);
            }
            return Reply.envelope(message);
        });
        b.on("POST", "conversations/*/invite/*", r -> act(b, r, r.path.get(3), true));
        b.on("POST", "conversations/*/kick/*", r -> act(b, r, r.path.get(3), false));
        b.on("POST", "conversations/*/join", r -> act(b, r, b.caller(r), true));
        b.on("POST", "conversations/*/leave", r -> act(b, r, b.caller(r), false));
        b.on("GET", "my-conversations", r -> {
            String me = String.valueOf(b.caller(r));
            JsonArray list = new JsonArray();
            for (JsonObject c : mine(b.store, me, r.query)) {
                JsonObject entry = new JsonObject(), info = new JsonObject();
                info.addProperty("unread_count", unread(b.store, me, c).size());
                entry.add("conversation", c);
                entry.add("conversation_info", info);
                list.add(entry);
            }
            return Reply.envelope(list);
        });
        b.on("GET", "unread-messages", r -> {
            // newest first, as many as the limit asks
            List<JsonObject> unread = unread(b, r);
            unread.sort((x, y) -> Store.compare(y.get("created"), x.get("created")));
            return Reply.envelope(Store.toArray(Store.page(unread, r.query)));
        });
        b.on("GET", "unread-messages/count", r -> Reply.envelope(new JsonPrimitive(unread(b, r).size())));
    }

    /** Stores the body as a POST does, in the path's collection. */
    private static JsonObject insert(StubBackend b, Request r, List<String> path) {
        return b.store.insert(String.join("/", path), b.document(r, r.query));
    }

    /** Records the action on the conversation and adds the member to it or removes it. */
    private static Reply act(StubBackend b, Request r, String who, boolean add) {
        JsonObject c = b.store.find("conversations", r.path.get(1));
        if (c == null) {
            return Reply.error(404, 404, "Not found");
        }
        insert(b, r, r.path.subList(0, 3));
        member(c, who, add);
        return Reply.envelope(c);
    }

    private static void member(JsonObject c, String who, boolean add) {
        if (who != null) {
            JsonArray members = c.has("members") ? c.getAsJsonArray("members") : new JsonArray();
            members.remove(new JsonPrimitive(who));
            if (add) {
                members.add(who);
            }
            c.add("members", members);
        }
    }

    /** The conversations whose members include the caller, sorted and paged as the query asks. */
    private static List<JsonObject> mine(Store store, String me, Map<String, String> query) {
        List<JsonObject> mine = store.select("conversations", query);
        mine.removeIf(c -> !c.has("members") || !c.getAsJsonArray("members").contains(new JsonPrimitive(me)));
        return Store.page(mine, query);
    }

    /** The messages of the conversation that others wrote. */
    private static List<JsonObject> unread(Store store, String me, JsonObject c) {
        List<JsonObject> messages = new ArrayList<>(store.list("conversations/" + Store.text(c.get("_id")) + "/messages"));
        messages.removeIf(m -> me.equals(Store.text(m.get("owner"))));
        return messages;
    }

    /** The unread messages of all the caller's conversations. */
    private static List<JsonObject> unread(StubBackend b, Request r) {
        String me = String.valueOf(b.caller(r));
        List<JsonObject> unread = new ArrayList<>();
        mine(b.store, me, Map.of()).forEach(c -> unread.addAll(unread(b.store, me, c)));
        return unread;
    }
}
