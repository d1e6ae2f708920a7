package de.lorletec.core.jobs.event.event;

import de.lorletec.api.event.BaseEventIdJobEvent;

/**
 * Posted with a photo added to a post.
 */
public class OnAddNewsPhotoEvent extends BaseEventIdJobEvent<Void> {
    /**
     * Void result; kept apart from the WOD photo event by its type.
     */
    public OnAddNewsPhotoEvent(String eventId) {
        super(eventId);
    }
}
