/*
 * Typed on Void, so it carries no result value, only the event id it was given.
 */
package de.lorletec.core.jobs.user.event;

import de.lorletec.api.event.BaseEventIdJobEvent;

/**
 * Posted with the account deleted.
 */
public class OnDeleteUserEvent extends BaseEventIdJobEvent<Void> {
    public OnDeleteUserEvent(String eventId) {
        super(eventId);
    }
}
