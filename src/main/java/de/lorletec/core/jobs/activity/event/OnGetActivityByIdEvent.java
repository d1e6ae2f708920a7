/*
 * Event whose result is one UserActivity, built from just an event id with no page, unlike the
 * list events.
 */
package de.lorletec.core.jobs.activity.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.useractivity.UserActivity;

/**
 * Posted with one activity.
 */
public class OnGetActivityByIdEvent extends BaseEventIdJobEvent<UserActivity> {
    public OnGetActivityByIdEvent(String eventId) {
        super(eventId);
    }
}
