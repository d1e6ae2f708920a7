package de.lorletec.core.jobs.profile.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.List;

/**
 * Posted with a page of a user's videos.
 */
public class OnGetUserVideosEvent extends BaseEventIdJobEvent<List<UserActivity>> {
    /**
     * Videos come as UserActivity entries, and no page argument is passed.
     */
    public OnGetUserVideosEvent(String eventId) {
        super(eventId);
    }
}
