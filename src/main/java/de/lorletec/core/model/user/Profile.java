package de.lorletec.core.model.user;

import com.google.gson.annotations.SerializedName;

/**
 * A user's public profile.
 */
public class Profile {

    @SerializedName("_id")
    public String id;

    @SerializedName("username")
    public String username;

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }
}
