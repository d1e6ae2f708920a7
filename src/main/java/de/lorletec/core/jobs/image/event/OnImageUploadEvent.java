/*
 * Event whose result is a Media object; it shares that type with the video upload event, so its
 * class tells them apart.
 */
package de.lorletec.core.jobs.image.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.media.Media;

/**
 * Posted with an image uploaded.
 */
public class OnImageUploadEvent extends BaseEventIdJobEvent<Media> {
    public OnImageUploadEvent(String eventId) {
        super(eventId);
    }
}
