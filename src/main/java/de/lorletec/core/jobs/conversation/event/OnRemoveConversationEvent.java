package de.lorletec.core.jobs.conversation.event;

import de.lorletec.api.event.BaseEventIdJobEvent;

/**
 * Posted with a conversation removed from the list.
 */
public class OnRemoveConversationEvent extends BaseEventIdJobEvent<Void> {
    /**
     * Void result; listeners for a leave must subscribe to OnLeaveConversationEvent instead.
     */
    public OnRemoveConversationEvent(String eventId) {
        super(eventId);
    }
}
