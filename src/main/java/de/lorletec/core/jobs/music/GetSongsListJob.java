/*
 * Loads the songs of one playlist, numbers each song by its position and reports the list through
 * the nested OnGetSongsListEvent tagged with the event id.
 */
package de.lorletec.core.jobs.music;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.api.interfaces.MusicApi;
import de.lorletec.api.modelnoproguard.music.Song;
import de.lorletec.api.modelnoproguard.music.SongsList;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.jobs.LSJob;

import java.util.List;

import javax.inject.Inject;

public class GetSongsListJob extends LSJob<List<Song>> {

    @Inject
    MusicApi api;
    private String playlistId;

    public GetSongsListJob(String playlistId, String eventId) {
        super(eventId);
        this.playlistId = playlistId;
    }

    @Override
    protected BaseEventIdJobEvent<List<Song>> createEvent() {
        return new OnGetSongsListEvent(eventId);
    }

    @Override
    protected List<Song> fetchResult() {

        SongsList songsList = api.getSongsList(playlistId).result;

        // A null response result and an empty music list both end in a null result rather than an
        // empty list.
        if (songsList != null && !Empty.isEmpty(songsList.music)) {
            for (int i = 0; i < songsList.music.size(); i++) {
                // Each song's index becomes its position in the list, so the third song gets 2,
                // whatever value the server sent.
                songsList.music.get(i).index = i;
            }

            return songsList.music;
        }

        return null;
    }

    public class OnGetSongsListEvent extends BaseEventIdJobEvent<List<Song>> {
        public OnGetSongsListEvent(String eventId) {
            super(eventId);
        }
    }
}
