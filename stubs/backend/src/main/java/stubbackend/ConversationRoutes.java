package stubbackend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Joining a conversation records the join and answers the conversation joined; WebRTC credentials
 * are time-limited TURN credentials (username "expiry:caller", credential its HMAC-SHA1).
 */
class ConversationRoutes {

    private static final byte[] TURN_SECRET = "stub-turn-secret".getBytes(StandardCharsets.UTF_8);

    static void register(StubBackend backend) {
        backend.on("GET", "webrtc/creds", r -> {
            String auth = r.header("Authorization");
            String caller = auth == null ? "" : auth.replace("Bearer ", "");
            String username = (System.currentTimeMillis() / 1000 + 86400) + ":" + caller;
            JsonObject creds = new JsonObject();
            creds.addProperty("username", username);
            try {
                Mac mac = Mac.getInstance("HmacSHA1");
                mac.init(new SecretKeySpec(TURN_SECRET, "HmacSHA1"));
                creds.addProperty("credential", Base64.getEncoder().encodeToString(mac.doFinal(username.getBytes(StandardCharsets.UTF_8))));
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
            return StubBackend.Reply.envelope(creds);
        });
        backend.on("POST", "conversations/*/join", r -> {
            String id = r.path.get(1);
            JsonObject conversation = backend.store.find("conversations", id);
            if (conversation == null) {
                return StubBackend.Reply.error(404, 404, "Not found");
            }
            JsonObject join = r.bodyObject();
            r.query.forEach(join::addProperty);
            backend.store.insert("conversations/" + id + "/join", join);
            return StubBackend.Reply.envelope(conversation);
        });
    }
}
