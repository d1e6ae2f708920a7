package de.lorletec.core.model.useractivity;

import com.google.gson.annotations.SerializedName;

import de.lorletec.core.model.media.MediaContainer;

import java.util.Date;

/**
 * An entry of a user's activity stream: a post, photo, message or other action.
 */
public class UserActivity {

    @SerializedName("_id")
    public String id;

    @SerializedName("owner")
    public String owner;

    @SerializedName("type")
    public String type;

    @SerializedName("body")
    public String body;

    @SerializedName("media")
    public MediaContainer media;

    @SerializedName("created")
    public Date created;

    @SerializedName("updated")
    public Date updated;

    /** The last change, or the creation when it never changed. */
    public Date getLatestDate() {
        // Null only when both dates are missing.
        return updated != null ? updated : created;
    }

    /** Messages the system wrote, such as "joined the chat", are of type "system". */
    public boolean isSystemMessage() {
        // The constant comes first so a null type yields false rather than throwing.
        return "system".equals(type);
    }

    public String getBody() {
        return body;
    }

    public MediaContainer getMedia() {
        return media;
    }
}
