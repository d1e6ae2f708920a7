package de.lorletec.core.jobs.poi.event;

import de.lorletec.api.event.BaseEventIdJobEvent;

/**
 * Posted with a POI added to the favourites.
 */
public class OnPostPoiToFavoritesEvent extends BaseEventIdJobEvent<Void> {
    /**
     * Void payload, so the event reports completion only.
     */
    public OnPostPoiToFavoritesEvent(String eventId) {
        super(eventId);
    }
}
