/*
 * Holds the read state Gson parses for one conversation: the last read time, the unread count and
 * the mute flag.
 */
package de.lorletec.core.model.conversation;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * The signed-in user's state in a conversation.
 */
public class ConversationInfo {

    @SerializedName("last_read_at")
    public Date lastReadAt;

    @SerializedName("unread_count")
    public int unreadCount;

    @SerializedName("muted")
    public boolean muted;
}
