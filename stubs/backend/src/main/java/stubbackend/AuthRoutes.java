package stubbackend;

import com.google.gson.JsonObject;

import java.util.UUID;

/**
 * The backend's sign-in: accounts in "users" (with their profile in "profiles"), sessions in
 * "sessions". Registration, login with password or a Facebook access token (taken as the user's
 * identity), linking both, token refresh, password change and reset, and the forgotten user name.
 * GET sportrick?project= answers the Sportrick token stored in "sportrick" for that project, and
 * no token without one.
 */
class AuthRoutes {

    static void register(StubBackend backend) {
        Store store = backend.store;
        backend.on("POST", "auth/register", r -> {
            JsonObject body = r.bodyObject();
            String username = Store.text(body.get("username"));
            if (username == null || Store.text(body.get("password")) == null) {
                return StubBackend.Reply.error(400, 400, "User name and password are needed");
            }
            if (find(store, "username", username) != null) {
                return StubBackend.Reply.error(409, 409, "This user name is taken");
            }
            JsonObject user = new JsonObject();
            user.addProperty("username", username);
            user.addProperty("password", Store.text(body.get("password")));
            user.addProperty("email", Store.text(body.get("email")));
            user.addProperty("confirmed", true);
            return session(store, create(store, user, body, r));
        });
        backend.on("POST", "auth/login", r -> login(store, r));
        backend.on("POST", "auth/login/admin", r -> login(store, r));
        backend.on("POST", "auth/facebook", r -> {
            JsonObject user = find(store, "facebook_token", Store.text(r.bodyObject().get("access_token")));
            return user == null ? StubBackend.Reply.error(404, 404, "No account for this Facebook user") : session(store, user);
        });
        backend.on("POST", "auth/facebook/register", r -> {
            JsonObject body = r.bodyObject();
            String token = Store.text(body.get("access_token"));
            JsonObject user = find(store, "facebook_token", token);
            if (user == null) {
                user = new JsonObject();
                user.addProperty("username", Store.text(body.get("email")));
                user.addProperty("email", Store.text(body.get("email")));
                user.addProperty("facebook_token", token);
                user.addProperty("confirmed", body.has("is_confirmed") && body.get("is_confirmed").getAsBoolean());
                user = create(store, user, body, r);
            }
            return session(store, user);
        });
        backend.on("POST", "auth/facebook/link", r -> {
            JsonObject body = r.bodyObject();
            JsonObject user = checked(store, body, "password");
            if (user == null) {
                return wrongPassword();
            }
            user.addProperty("facebook_token", Store.text(body.get("access_token")));
            return session(store, user);
        });
        backend.on("POST", "auth/refresh", r -> {
            String profile = backend.caller(r);
            JsonObject user = profile == null ? null : find(store, "profile", profile);
            return user == null ? StubBackend.Reply.error(401, 401, "Not signed in") : session(store, user);
        });
        backend.on("POST", "auth/password/change", r -> {
            JsonObject body = r.bodyObject();
            JsonObject user = checked(store, body, "old_password");
            if (user == null) {
                return wrongPassword();
            }
            user.addProperty("password", Store.text(body.get("new_password")));
            return StubBackend.Reply.envelope(null, "Your password was changed");
        });
        backend.on("POST", "auth/password/reset", r -> {
            String email = Store.text(r.bodyObject().get("email"));
            JsonObject user = find(store, "email", email);
            // unknown addresses get no message, so the answer tells nothing about accounts
            return StubBackend.Reply.envelope(null, user == null ? null : "A link to reset your password was sent to " + email);
        });
        backend.on("GET", "sportrick", r -> {
            String project = r.query.get("project");
            for (JsonObject token : store.list("sportrick")) {
                if (project != null && project.equals(Store.text(token.get("project")))) {
                    return StubBackend.Reply.envelope(token);
                }
            }
            return StubBackend.Reply.envelope(null);
        });
        backend.on("POST", "auth/username", r -> {
            JsonObject user = find(store, "email", Store.text(r.bodyObject().get("email")));
            JsonObject answer = null;
            if (user != null) {
                answer = new JsonObject();
                answer.addProperty("username", Store.text(user.get("username")));
            }
            return StubBackend.Reply.envelope(answer);
        });
    }

    private static StubBackend.Reply login(Store store, StubBackend.Request r) {
        JsonObject user = checked(store, r.bodyObject(), "password");
        return user == null ? wrongPassword() : session(store, user);
    }

    private static StubBackend.Reply wrongPassword() {
        return StubBackend.Reply.error(401, 401, "Wrong user name or password");
    }

    /** The user of the body's user name when the body's password field matches, else null. */
    private static JsonObject checked(Store store, JsonObject body, String passwordField) {
        JsonObject user = find(store, "username", Store.text(body.get("username")));
        if (user == null || !String.valueOf(Store.text(body.get(passwordField))).equals(Store.text(user.get("password")))) {
            return null;
        }
        return user;
    }

    private static JsonObject find(Store store, String field, String value) {
        if (value == null) {
            return null;
        }
        for (JsonObject user : store.list("users")) {
            if (value.equals(Store.text(user.get(field)))) {
                return user;
            }
        }
        return null;
    }

    /**
     * Stores the user with a new profile in the body's project and the request's language, and
     * the profile's empty private data.
     */
    private static JsonObject create(Store store, JsonObject user, JsonObject body, StubBackend.Request r) {
        JsonObject profile = new JsonObject();
        profile.addProperty("username", Store.text(user.get("username")));
        profile.addProperty("project", Store.text(body.get("project")));
        profile.addProperty("language", r.header("X-Lang"));
        store.insert("profiles", profile);
        JsonObject privateInfo = new JsonObject();
        privateInfo.add("_id", profile.get("_id"));
        store.insert("private-info", privateInfo);
        user.addProperty("profile", Store.text(profile.get("_id")));
        return store.insert("users", user);
    }

    /** Opens a session for the user and answers its tokens, the user and the profile. */
    private static StubBackend.Reply session(Store store, JsonObject user) {
        String profileId = Store.text(user.get("profile"));
        JsonObject session = new JsonObject();
        session.addProperty("token", UUID.randomUUID().toString());
        session.addProperty("refresh_token", UUID.randomUUID().toString());
        session.addProperty("profile", profileId);
        store.insert("sessions", session);

        JsonObject account = user.deepCopy();
        account.remove("password");
        account.remove("facebook_token");
        JsonObject answer = new JsonObject();
        answer.add("token", session.get("token"));
        answer.add("authentication", session.get("token"));
        answer.add("refresh_token", session.get("refresh_token"));
        answer.add("user", account);
        answer.add("profile", store.find("profiles", profileId));
        return StubBackend.Reply.envelope(answer);
    }
}
