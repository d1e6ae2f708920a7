/*
 * A posted status comes back as one UserActivity, the same payload type used by the message and
 * activity creation events.
 */
package de.lorletec.core.jobs.profile.stream;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.useractivity.UserActivity;

/**
 * Posted with a status posted.
 */
public class OnCreateStatusEvent extends BaseEventIdJobEvent<UserActivity> {
    public OnCreateStatusEvent(String eventId) {
        super(eventId);
    }
}
