/*
 * Event whose result is a list of UserActivity rather than Media; it is paged, taking both a page
 * and an event id.
 */
package de.lorletec.core.jobs.media.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.List;

public class OnGetAlbumPhotosEvent extends BaseEventIdJobEvent<List<UserActivity>> {
    public OnGetAlbumPhotosEvent(int page, String eventId) {
        super(page, eventId);
    }
}
