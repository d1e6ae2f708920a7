/*
 * Event carrying a single Poi result, identified by the event id passed to its constructor.
 */
package de.lorletec.core.jobs.poi.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.gyms.Poi;

public class OnGetPoiByIdEvent extends BaseEventIdJobEvent<Poi> {
    public OnGetPoiByIdEvent(String eventId) {
        super(eventId);
    }
}
