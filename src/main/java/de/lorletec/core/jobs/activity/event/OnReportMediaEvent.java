/*
 * Void result type: the result can only be null, and listeners match it by event id.
 */
package de.lorletec.core.jobs.activity.event;

import de.lorletec.api.event.BaseEventIdJobEvent;

/**
 * Posted with a medium reported.
 */
public class OnReportMediaEvent extends BaseEventIdJobEvent<Void> {
    public OnReportMediaEvent(String eventId) {
        super(eventId);
    }
}
