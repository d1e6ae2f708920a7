package de.lorletec.core.jobs.poi.event;

import de.lorletec.api.event.BaseEventIdJobEvent;

/**
 * Posted with a photo added to a POI.
 */
public class OnAddPoiPhotoEvent extends BaseEventIdJobEvent<Void> {
    /**
     * Void payload, so only the eventId tells one posting from another.
     */
    public OnAddPoiPhotoEvent(String eventId) {
        super(eventId);
    }
}
