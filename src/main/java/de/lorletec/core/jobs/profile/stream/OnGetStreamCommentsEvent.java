/*
 * Comments are carried as a list of UserActivity, the same payload type as the activity lists
 * themselves; the event is built from an event id alone.
 */
package de.lorletec.core.jobs.profile.stream;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.List;

/**
 * Posted with the comments of stream entries.
 */
public class OnGetStreamCommentsEvent extends BaseEventIdJobEvent<List<UserActivity>> {
    public OnGetStreamCommentsEvent(String eventId) {
        super(eventId);
    }
}
