/*
 * Event with a Void result, so only its arrival and event id carry information.
 */
package de.lorletec.core.jobs.activity.event;

import de.lorletec.api.event.BaseEventIdJobEvent;

/**
 * Posted with a post hidden.
 */
public class OnHidePostEvent extends BaseEventIdJobEvent<Void> {
    public OnHidePostEvent(String eventId) {
        super(eventId);
    }
}
