/*
 * Event whose result is one Album; the event id is its only constructor argument.
 */
package de.lorletec.core.jobs.media.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.media.Album;

public class OnCreateAlbumEvent extends BaseEventIdJobEvent<Album> {
    public OnCreateAlbumEvent(String eventId) {
        super(eventId);
    }
}
