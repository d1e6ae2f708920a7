package de.lorletec.core.model.useractivity;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * An entry of a user's activity stream: a post, photo, message or other action.
 */
public class UserActivity {

    @SerializedName("_id")
    public String id;

    @SerializedName("owner")
    public String owner;

    @SerializedName("body")
    public String body;

    @SerializedName("created")
    public Date created;
}
