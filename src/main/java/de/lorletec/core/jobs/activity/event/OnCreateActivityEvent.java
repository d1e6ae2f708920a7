/*
 * Event whose result is a single UserActivity; the constructor hands the event id to the base
 * event.
 */
package de.lorletec.core.jobs.activity.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.useractivity.UserActivity;

public class OnCreateActivityEvent extends BaseEventIdJobEvent<UserActivity> {
    public OnCreateActivityEvent(String eventId) {
        super(eventId);
    }
}
