package de.lorletec.core.jobs.profile.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.useractivity.UserActivity;

/**
 * Posted with an activity created on a profile.
 */
public class OnCreateProfileActivityEvent extends BaseEventIdJobEvent<UserActivity> {
    /**
     * The payload is the created activity as a single UserActivity.
     */
    public OnCreateProfileActivityEvent(String eventId) {
        super(eventId);
    }
}
