package de.lorletec.core.model;

import com.google.gson.annotations.SerializedName;

import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.user.User;

/**
 * Answer to a sign-in or a token refresh: the tokens, the account and its profile.
 */
public class LoginResponse {

    @SerializedName("token")
    public String token;

    @SerializedName("authentication")
    public String authentication;

    @SerializedName("refresh_token")
    public String refreshToken;

    @SerializedName("user")
    public User user;

    @SerializedName("profile")
    public Profile profile;

    public String getToken() {
        return token;
    }

    public User getUser() {
        return user;
    }

    /** The account, or an empty one when the answer has none. */
    public User getSafeUser() {
        // The fallback is a new User on every call and is not stored, so changes to it are lost.
        return user != null ? user : new User();
    }

    public Profile getProfile() {
        return profile;
    }

    public String getProfileId() {
        // Returns null, not an exception, when the answer has no profile.
        return profile != null ? profile.getId() : null;
    }
}
