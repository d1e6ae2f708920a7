package de.lorletec.core.model.conversation;

import com.google.gson.annotations.SerializedName;

/**
 * An entry of the user's conversation list: the conversation and the user's state in it.
 */
public class ConversationsList {

    /**
     * Either part is null when the entry lacks that key.
     */
    @SerializedName("conversation")
    public Conversation conversation;

    @SerializedName("conversation_info")
    public ConversationInfo conversationInfo;
}
