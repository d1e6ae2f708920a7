/*
 * Two requests on one media item picked by id: fetch it, or report it, which answers with an empty
 * BaseApiResponse.
 */
package de.lorletec.core.api.interfaces;

import de.lorletec.api.responses.BaseApiResponse;
import de.lorletec.core.model.media.Media;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface MediaApi {

    @GET("media/{id}")
    BaseApiResponse<Media> get(@Path("id") String mediaId);

    @POST("media/{id}/report")
    BaseApiResponse<Void> report(@Path("id") String mediaId);
}
