package de.lorletec.core.jobs.activity.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.useractivity.UserActivity;

/**
 * Posted with the activity of a target.
 */
public class OnGetActivityEvent extends BaseEventIdJobEvent<UserActivity> {
    /**
     * Same result type as the by-id event; only the event type tells them apart.
     */
    public OnGetActivityEvent(String eventId) {
        super(eventId);
    }
}
