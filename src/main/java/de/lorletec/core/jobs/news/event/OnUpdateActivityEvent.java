/*
 * Event whose result is a Boolean wrapper, so it may be true, false or null.
 */
package de.lorletec.core.jobs.news.event;

import de.lorletec.api.event.BaseEventIdJobEvent;

/**
 * Posted with an activity updated.
 */
public class OnUpdateActivityEvent extends BaseEventIdJobEvent<Boolean> {
    public OnUpdateActivityEvent(String eventId) {
        super(eventId);
    }
}
