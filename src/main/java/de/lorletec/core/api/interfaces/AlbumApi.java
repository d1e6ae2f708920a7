/*
 * Retrofit endpoints that create an album, read one by id, page through its media and list an
 * owner's albums, each answer wrapped in a BaseApiResponse.
 */
package de.lorletec.core.api.interfaces;

import de.lorletec.api.responses.BaseApiResponse;
import de.lorletec.core.model.media.Album;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AlbumApi {

    @POST("albums")
    BaseApiResponse<Album> createAlbum(@Body Album album);

    @GET("albums/{id}")
    BaseApiResponse<Album> getAlbum(@Path("id") String albumId);

    /**
     * page and size are primitives, so both are always sent.
     */
    @GET("albums/{id}/media")
    BaseApiResponse<List<UserActivity>> getAlbumPhotosVideos(@Path("id") String albumId, @Query("page") int page, @Query("size") int size);

    @GET("albums")
    BaseApiResponse<List<Album>> getAlbums(@Query("owner") String userId);
}
