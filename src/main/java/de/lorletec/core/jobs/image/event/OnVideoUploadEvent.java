/*
 * Event with a Media result, the same result type as the image upload event; it is built from the
 * event id only.
 */
package de.lorletec.core.jobs.image.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.media.Media;

/**
 * Posted with a video uploaded.
 */
public class OnVideoUploadEvent extends BaseEventIdJobEvent<Media> {
    public OnVideoUploadEvent(String eventId) {
        super(eventId);
    }
}
