/*
 * Same shape with Void: nothing is returned beyond the event itself and its event id.
 */
package de.lorletec.core.jobs.activity.event;

import de.lorletec.api.event.BaseEventIdJobEvent;

/**
 * Posted with a post reported.
 */
public class OnReportPostEvent extends BaseEventIdJobEvent<Void> {
    public OnReportPostEvent(String eventId) {
        super(eventId);
    }
}
