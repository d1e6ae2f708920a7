package de.lorletec.core.image;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.media.Media;

/**
 * Posted when an image upload finished; the result is the stored image.
 */
public class UploadToCloudinaryEvent extends BaseEventIdJobEvent<Media> {
    /**
     * Job code sets the Media result or the error on the base event, and the eventId is passed
     * through unchanged.
     */
    public UploadToCloudinaryEvent(String eventId) {
        super(eventId);
    }
}
