/*
 * Carries a list of Poi values; unlike the paged POI events, its constructor takes no page number.
 */
package de.lorletec.core.jobs.poi.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.gyms.Poi;

import java.util.List;

/**
 * Posted with a page of POIs.
 */
public class OnGetPoiListGeneralEvent extends BaseEventIdJobEvent<List<Poi>> {
    public OnGetPoiListGeneralEvent(String eventId) {
        super(eventId);
    }
}
