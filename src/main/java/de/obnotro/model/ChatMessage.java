package de.obnotro.model;

import com.google.gson.annotations.SerializedName;

/**
 * Text message sent in a video chat.
 */
public class ChatMessage extends Signal {
    /**
     * Gson reads and writes the text under the key "message".
     */
    @SerializedName("message")
    public String message;
}
