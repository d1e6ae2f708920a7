/*
 * Event whose result is a list of UserActivity, not Media, and which is built without a page.
 */
package de.lorletec.core.jobs.photos;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.List;

/**
 * Posted with a page of photos.
 */
public class OnGetPhotosListEvent extends BaseEventIdJobEvent<List<UserActivity>> {
    public OnGetPhotosListEvent(String eventId) {
        super(eventId);
    }
}
