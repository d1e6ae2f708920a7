/*
 * Builds a combined result from up to two independent lookups: the first photos of the first open
 * photo challenge sorted by the "-start" key, and the first WOD playlist sorted by "-created".
 * Each lookup runs only when its constructor flag is set, and the photo lookup also needs
 * photostream to be enabled in settings. Both lookups fill the same PhotoChallengeAndWodResult,
 * which is always created and returned and is delivered in a GetPhotoChallengeAndWodEvent.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.common.images.ImageSize;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.api.RequestParams;
import de.lorletec.core.api.interfaces.NewsApi;
import de.lorletec.core.api.interfaces.PhotomissionApi;
import de.lorletec.core.db.Settings;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.model.Image;
import de.lorletec.core.model.Photomission;
import de.lorletec.core.model.media.Cloudinary;
import de.lorletec.core.model.playlists.Playlist;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads Photochallenge and WOD
 * <p>
 * Job that can load the current open photo challenge with its first photos and the newest WOD
 * playlist, each controlled by its own flag.
 */
public class GetPhotoChallengeAndWodJob extends LSJob<GetPhotoChallengeAndWodJob.PhotoChallengeAndWodResult> {
    @Inject Settings settings;
    @Inject NewsApi newsApi;
    @Inject PhotomissionApi photomissionApi;
    private boolean loadPhotostream, loadWod;
    private ImageSize thumbSize;

    public GetPhotoChallengeAndWodJob(ImageSize thumbSize, boolean loadPhotostream, boolean loadWod, String eventId) {
        super(eventId);
        this.thumbSize = thumbSize;
        this.loadPhotostream = loadPhotostream;
        this.loadWod = loadWod;
    }

    @Override
    protected BaseEventIdJobEvent<PhotoChallengeAndWodResult> createEvent() {
        return new GetPhotoChallengeAndWodEvent(eventId);
    }

    @Override
    protected PhotoChallengeAndWodResult fetchResult() {
        // The result echoes both request flags, so a receiver can tell a skipped part from one
        // that came back empty, even though the field stays null in both cases.
        PhotoChallengeAndWodResult res = new PhotoChallengeAndWodResult(loadPhotostream, loadWod);
        if (loadPhotostream && settings.isPhotostreamEnabled()) {
            RequestParams reqParams = new RequestParams(1, settings);
            // Requests page 1 with a single entry, with the open flag set and sorted by "-start",
            // and only that first challenge is used.
            List<Photomission> open = photomissionApi.get(1, 1, null, null, true, "-start", reqParams.project, reqParams.subProject, reqParams.subSubProject, reqParams.language).result;
            if (!Empty.isEmpty(open)) {
                // Restricts the photo request to the photo and video media fields.
                String select = Cloudinary.toSelect("media.photo") + "," + Cloudinary.toSelect("media.video");
                Photomission photochallenge = open.get(0);
                // The challenge is marked open before its photos are converted with it.
                photochallenge.setOpen(true);
                // Fetches the first 10 photos of that challenge sorted by "-created" and converts
                // them to Image entries at thumbSize.
                res.images = Image.fromPhotoChallengeList(photomissionApi.getPhotos(photochallenge.getId(), 1, 10, select, "-created").data, photochallenge, thumbSize);
            }
        }
        if (loadWod) {
            RequestParams reqParams = new RequestParams(3);
            // Asks for page 1 with a single playlist sorted by "-created"; the two null arguments
            // are passed through unset.
            List<Playlist> playlists = newsApi.getPlaylists(reqParams.project, reqParams.subProject, reqParams.subSubProject, null, null, reqParams.select, "-created", 1, 1).result;
            if (!Empty.isEmpty(playlists)) {
                res.wod = playlists.get(0);
                res.wod.getThumb(thumbSize);
            }
        }
        return res;
    }

    public static class PhotoChallengeAndWodResult {
        public List<Image> images;
        public Playlist wod;
        public boolean loadPhotostream, loadWod;

        public PhotoChallengeAndWodResult(boolean loadPhotostream, boolean loadWod) {
            this.loadPhotostream = loadPhotostream;
            this.loadWod = loadWod;
        }
    }

    public static class GetPhotoChallengeAndWodEvent extends BaseEventIdJobEvent<PhotoChallengeAndWodResult> {

        public GetPhotoChallengeAndWodEvent(String eventId) {
            super(eventId);
        }
    }
}
