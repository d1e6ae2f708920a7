package de.lorletec.core.jobs.event.event;

import de.lorletec.api.event.BaseEventIdJobEvent;

/**
 * Posted with a photo added to a WOD.
 */
public class OnAddWodPhotoEvent extends BaseEventIdJobEvent<Void> {
    /**
     * Void result; kept apart from the news photo event by its type.
     */
    public OnAddWodPhotoEvent(String eventId) {
        super(eventId);
    }
}
