/*
 * Loads the albums of one user and reports them in an OnGetAlbumsEvent tagged with the page and
 * event id.
 */
package de.lorletec.core.jobs.media;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.interfaces.AlbumApi;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.media.event.OnGetAlbumsEvent;
import de.lorletec.core.model.media.Album;

import java.util.List;

import javax.inject.Inject;

public class GetAlbumsListJob extends LSJob<List<Album>> {

    @Inject
    AlbumApi albumApi;
    public final String userId;

    public GetAlbumsListJob(String userId, int page, String eventId) {
        // The page is stored in the job with a size of 20 and reaches the event, but the API call
        // below takes only the user id.
        super(page, 20, eventId);
        this.userId = userId;
    }

    @Override
    protected BaseEventIdJobEvent<List<Album>> createEvent() {
        return new OnGetAlbumsEvent(page, eventId);
    }

    @Override
    protected List<Album> fetchResult() {
        return albumApi.getAlbums(userId).result;
    }
}
