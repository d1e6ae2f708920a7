/*
 * Its payload is a single UserActivity, the same type the activity jobs return; it is built from
 * an event id alone.
 */
package de.lorletec.core.jobs.profile.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.useractivity.UserActivity;

/**
 * Posted with a message sent.
 */
public class OnCreateMessageEvent extends BaseEventIdJobEvent<UserActivity> {
    public OnCreateMessageEvent(String eventId) {
        super(eventId);
    }
}
