/*
 * Event with one Album as its result, the same shape as the album creation event.
 */
package de.lorletec.core.jobs.media.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.media.Album;

public class OnGetAlbumEvent extends BaseEventIdJobEvent<Album> {
    public OnGetAlbumEvent(String eventId) {
        super(eventId);
    }
}
