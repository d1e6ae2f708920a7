/*
 * Sends a new album to the album API on a job thread and delivers the album the server returns
 * through an OnCreateAlbumEvent tagged with the caller's event id. The injected albumApi must be
 * filled in before fetchResult runs, since the constructor only stores the album.
 */
package de.lorletec.core.jobs.media;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.interfaces.AlbumApi;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.media.event.OnCreateAlbumEvent;
import de.lorletec.core.model.media.Album;

import javax.inject.Inject;

public class CreateAlbumJob extends LSJob<Album> {

    @Inject
    AlbumApi albumApi;
    private Album album;

    public CreateAlbumJob(Album album, String eventId) {
        super(eventId);
        this.album = album;
    }

    @Override
    protected BaseEventIdJobEvent<Album> createEvent() {
        return new OnCreateAlbumEvent(eventId);
    }

    @Override
    protected Album fetchResult() {
         // Returns the response's data field.
         return albumApi.createAlbum(album).data;
    }
}
