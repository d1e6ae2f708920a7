/*
 * Event with a single Media result, constructed from the event id without a page.
 */
package de.lorletec.core.jobs.media.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.media.Media;

/**
 * Posted with one medium.
 */
public class OnGetMediaEvent extends BaseEventIdJobEvent<Media> {
    public OnGetMediaEvent(String eventId) {
        super(eventId);
    }
}
