package de.lorletec.core.jobs.profile.event;

import de.lorletec.api.event.BaseEventIdJobEvent;

/**
 * Posted with the number of a user's videos.
 */
public class OnGetUserVideoCountEvent extends BaseEventIdJobEvent<Integer> {
    /**
     * Boxed Integer payload, so it can be null, unlike an int.
     */
    public OnGetUserVideoCountEvent(String eventId) {
        super(eventId);
    }
}
