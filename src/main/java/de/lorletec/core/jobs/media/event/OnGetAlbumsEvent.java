/*
 * Event whose result is a list of Album; the page and event id go straight to the base event.
 */
package de.lorletec.core.jobs.media.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.media.Album;

import java.util.List;

public class OnGetAlbumsEvent extends BaseEventIdJobEvent<List<Album>> {
    public OnGetAlbumsEvent(int page, String eventId) {
        super(page, eventId);
    }
}
