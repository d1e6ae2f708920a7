/*
 * Paged event that SearchLocationsJob builds to carry its Poi results, with page and event id.
 */
package de.lorletec.core.jobs.poi.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.gyms.Poi;

import java.util.List;

public class OnSearchPoiEvent extends BaseEventIdJobEvent<List<Poi>> {
    public OnSearchPoiEvent(int page, String eventId) {
        super(page, eventId);
    }
}
