package de.lorletec.core.jobs.user.event;

import de.lorletec.api.event.BaseEventIdJobEvent;

/**
 * Posted with the password changed, with the backend's message.
 */
public class OnPasswordUpdatedEvent extends BaseEventIdJobEvent<String> {
    /**
     * The payload is the backend's message String, not a status flag.
     */
    public OnPasswordUpdatedEvent(String eventId) {
        super(eventId);
    }
}
