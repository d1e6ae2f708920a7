/*
 * Event with a Void result, so its result can only be null; the event id identifies it.
 */
package de.lorletec.core.jobs.activity.event;

import de.lorletec.api.event.BaseEventIdJobEvent;

/**
 * Posted with an activity deleted.
 */
public class OnDeleteActivityEvent extends BaseEventIdJobEvent<Void> {
    public OnDeleteActivityEvent(String eventId) {
        super(eventId);
    }
}
