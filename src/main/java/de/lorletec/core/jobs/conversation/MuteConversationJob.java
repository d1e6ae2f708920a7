package de.lorletec.core.jobs.conversation;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.conversation.Conversation;

/**
 * Holds the event of the job that posts a conversation muted or unmuted; the job is not part of this core.
 */
public class MuteConversationJob {

    /**
     * One event serves both mute and unmute; the result is the Conversation concerned.
     */
    public static class OnMuteConversationEvent extends BaseEventIdJobEvent<Conversation> {
        public OnMuteConversationEvent(String eventId) {
            super(eventId);
        }
    }
}
