package de.lorletec.common.model;

/**
 * Invitation to a video call someone else started.
 */
public class ConversationInvitation {
    public String id;
    public String title;
    public boolean is_video_call;
    public String initiator;
    public String imageUrl;
}
