/*
 * Loads a page of music playlists with a page size the caller chooses and reports them through the
 * nested OnGetPlaylistsEvent, which carries only the event id and not the page.
 */
package de.lorletec.core.jobs.music;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.api.interfaces.MusicApi;
import de.lorletec.api.modelnoproguard.music.Playlist;
import de.lorletec.core.jobs.LSJob;

import java.util.List;

import javax.inject.Inject;

public class GetPlaylistsJob extends LSJob<List<Playlist>> {

    @Inject
    MusicApi api;

    public GetPlaylistsJob(int page, int limit, String eventId) {
        super(page, limit, eventId);
    }

    @Override
    protected BaseEventIdJobEvent<List<Playlist>> createEvent() {
        return new OnGetPlaylistsEvent(eventId);
    }

    @Override
    protected List<Playlist> fetchResult() {

        return api.getPlaylists(page, limit).result;
    }

    /**
     * Declared as an inner, non-static class, so each event instance holds a reference to the job
     * that created it.
     */
    public class OnGetPlaylistsEvent extends BaseEventIdJobEvent<List<Playlist>> {
        public OnGetPlaylistsEvent(String eventId) {
            super(eventId);
        }
    }
}
