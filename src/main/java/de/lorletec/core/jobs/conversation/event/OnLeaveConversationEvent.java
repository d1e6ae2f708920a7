/*
 * Event with a Void result: its arrival and its event id are all it carries.
 */
package de.lorletec.core.jobs.conversation.event;

import de.lorletec.api.event.BaseEventIdJobEvent;

/**
 * Posted with a conversation left.
 */
public class OnLeaveConversationEvent extends BaseEventIdJobEvent<Void> {
    public OnLeaveConversationEvent(String eventId) {
        super(eventId);
    }
}
