package de.lorletec.core.jobs.poi.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.List;

/**
 * Posted with a page of a POI's photos.
 */
public class OnGetPoiPhotosEvent extends BaseEventIdJobEvent<List<UserActivity>> {
    /**
     * Photos come as UserActivity entries, and no page argument is passed.
     */
    public OnGetPoiPhotosEvent(String eventId) {
        super(eventId);
    }
}
