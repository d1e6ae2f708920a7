/*
 * Messages arrive as a list of UserActivity; the constructor takes no page number, only the event
 * id passed to the base.
 */
package de.lorletec.core.jobs.profile.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.List;

/**
 * Posted with a page of messages.
 */
public class OnGetMessagesEvent extends BaseEventIdJobEvent<List<UserActivity>> {
    public OnGetMessagesEvent(String eventId) {
        super(eventId);
    }
}
