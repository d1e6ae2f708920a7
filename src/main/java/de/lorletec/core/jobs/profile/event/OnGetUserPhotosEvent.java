package de.lorletec.core.jobs.profile.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.List;

/**
 * Posted with a page of a user's photos.
 */
public class OnGetUserPhotosEvent extends BaseEventIdJobEvent<List<UserActivity>> {
    /**
     * Photos come as UserActivity entries, and no page argument is passed.
     */
    public OnGetUserPhotosEvent(String eventId) {
        super(eventId);
    }
}
