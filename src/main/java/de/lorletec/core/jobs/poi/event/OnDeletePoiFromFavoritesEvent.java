package de.lorletec.core.jobs.poi.event;

import de.lorletec.api.event.BaseEventIdJobEvent;

/**
 * Posted with a POI removed from the favourites.
 */
public class OnDeletePoiFromFavoritesEvent extends BaseEventIdJobEvent<Void> {
    /**
     * Void payload, so only the eventId tells one posting from another.
     */
    public OnDeletePoiFromFavoritesEvent(String eventId) {
        super(eventId);
    }
}
