/*
 * Fetches one album by its id through the album API and reports it in an OnGetAlbumEvent carrying
 * the caller's event id.
 */
package de.lorletec.core.jobs.media;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.interfaces.AlbumApi;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.media.event.OnGetAlbumEvent;
import de.lorletec.core.model.media.Album;

import javax.inject.Inject;

public class GetAlbumJob extends LSJob<Album> {

    @Inject
    AlbumApi albumApi;
    private String albumId;

    public GetAlbumJob(String albumId, String eventId) {
        super(eventId);
        this.albumId = albumId;
    }

    @Override
    protected BaseEventIdJobEvent<Album> createEvent() {
        return new OnGetAlbumEvent(eventId);
    }

    @Override
    protected Album fetchResult() {
        // The album comes from the response's result field, and a null result is returned as is.
        return albumApi.getAlbum(albumId).result;
    }
}
