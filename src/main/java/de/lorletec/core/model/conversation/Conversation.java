/*
 * Maps a conversation from the backend's JSON via Gson, with its owner profile, media and last
 * message. The transient fields are skipped by Gson, so they are never read from or written to
 * JSON and stay at their defaults until other code sets them after parsing.
 */
package de.lorletec.core.model.conversation;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.modelnoproguard.media.MediaContainerSimple;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.Date;

/**
 * A chat between users; the fields after the sent ones are filled in for the conversation list.
 */
public class Conversation {

    /** Kind of a conversation's messages. */
    public enum ConversationTypeEnum {
        /**
         * Each constant reads from and writes as the lowercase string in its annotation, so "text"
         * in JSON becomes TEXT.
         */
        @SerializedName("text")
        TEXT,
        @SerializedName("media")
        MEDIA,
        @SerializedName("system")
        SYSTEM
    }

    @SerializedName("_id")
    public String id;

    @SerializedName("title")
    public String title;

    @SerializedName("owner")
    public String owner;

    @SerializedName("owner_profile")
    public Profile ownerProfile;

    @SerializedName("media")
    public MediaContainerSimple media;

    @SerializedName("is_video_call")
    public boolean is_video_call;

    @SerializedName("last_message")
    public UserActivity lastMessage;

    /**
     * Stays null after parsing until code sets it, because transient keeps Gson from reading or
     * writing it.
     */
    public transient Date lastMessageDate;
    public transient Date lastReadAt;
    public transient int unreadCount;
    public transient String lastMessageText;
    public transient boolean hasImage;
    public transient boolean muted;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getOwner() {
        return owner;
    }

    public Profile getOwnerProfile() {
        return ownerProfile;
    }

    public UserActivity getLastMessageObj() {
        return lastMessage;
    }
}
