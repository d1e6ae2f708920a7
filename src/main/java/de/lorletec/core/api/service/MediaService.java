/*
 * Thin wrapper over MediaApi. It fetches one media item by id, returning the response's result,
 * and reports a media item by id.
 */
package de.lorletec.core.api.service;

import de.lorletec.core.api.interfaces.MediaApi;
import de.lorletec.core.model.media.Media;

import javax.inject.Inject;

public class MediaService {

    private final MediaApi mediaApi;

    @Inject
    public MediaService(MediaApi mediaApi) {
        this.mediaApi = mediaApi;
    }


    public Media get(String mediaId) {
        return mediaApi.get(mediaId).result;
    }

    public void report(String mediaId) {
        mediaApi.report(mediaId);
    }
}
