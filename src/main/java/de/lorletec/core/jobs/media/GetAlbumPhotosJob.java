/*
 * Loads one page of an album's photos and videos, as user activity entries, and reports them in an
 * OnGetAlbumPhotosEvent tagged with the page number and event id.
 */
package de.lorletec.core.jobs.media;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.interfaces.AlbumApi;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.media.event.OnGetAlbumPhotosEvent;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.List;

import javax.inject.Inject;

public class GetAlbumPhotosJob extends LSJob<List<UserActivity>> {

    @Inject
    AlbumApi albumApi;
    private String albumId;

    public GetAlbumPhotosJob(String albumId, int page, String eventId) {
        // The page size is fixed at 20, and the same figure is repeated in fetchResult, so both
        // must change together.
        super(page, 20, eventId);
        this.albumId = albumId;
    }

    @Override
    protected BaseEventIdJobEvent<List<UserActivity>> createEvent() {
        return new OnGetAlbumPhotosEvent(page, eventId);
    }

    @Override
    protected List<UserActivity> fetchResult() {
        return albumApi.getAlbumPhotosVideos(albumId, page, 20).result;
    }
}
