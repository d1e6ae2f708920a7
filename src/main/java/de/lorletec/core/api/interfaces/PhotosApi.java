/*
 * A single request pages through one profile's photos as UserActivity items; page and size are
 * boxed and are left out of the URL when null.
 */
package de.lorletec.core.api.interfaces;

import de.lorletec.api.responses.BaseApiResponse;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PhotosApi {

    @GET("profiles/{id}/photos")
    BaseApiResponse<List<UserActivity>> getPhotos(@Path("id") String userId, @Query("page") Integer page, @Query("size") Integer size);
}
