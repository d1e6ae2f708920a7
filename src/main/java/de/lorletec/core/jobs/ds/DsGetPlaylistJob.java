package de.lorletec.core.jobs.ds;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.playlists.Playlist;

/**
 * Holds the event of the job that posts the playlist shown on the studio's screens; the job is not part of this core.
 */
public class DsGetPlaylistJob {

    /**
     * The result is one Playlist, not a list, so unlike OnGetPlaylistsListEvent it takes no page.
     */
    public static class DsGetPlaylistEvent extends BaseEventIdJobEvent<Playlist> {
        public DsGetPlaylistEvent(String eventId) {
            super(eventId);
        }
    }
}
