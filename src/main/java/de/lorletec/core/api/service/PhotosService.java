/*
 * Fetches one page of photo activities for a user id from PhotosApi and returns the response's
 * result list unchanged.
 */
package de.lorletec.core.api.service;

import de.lorletec.core.api.interfaces.PhotosApi;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.List;

import javax.inject.Inject;

public class PhotosService {

    private final PhotosApi api;

    @Inject
    public PhotosService(PhotosApi photosApi) {
        this.api = photosApi;
    }


    public List<UserActivity> getPhotos(String userId, Integer page, Integer size) {
        return api.getPhotos(userId, page, size).result;
    }
}
