package de.lorletec.core.jobs.profile.event;

import de.lorletec.api.event.BaseEventIdJobEvent;

/**
 * Posted with the number of a user's photos.
 */
public class OnGetUserPhotoCountEvent extends BaseEventIdJobEvent<Integer> {
    /**
     * Boxed Integer payload, so it can be null, unlike an int.
     */
    public OnGetUserPhotoCountEvent(String eventId) {
        super(eventId);
    }
}
