/*
 * Declares, for Retrofit, how to read one photomission, count and page through them with optional
 * filters, and page through the photos sent to one. Arguments passed as null drop out of the URL.
 */
package de.lorletec.core.api.interfaces;

import de.lorletec.api.responses.BaseApiResponse;
import de.lorletec.core.model.Photomission;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Photo challenges and the photos sent to them.
 */
public interface PhotomissionApi {

    @GET("photomissions/{id}")
    BaseApiResponse<Photomission> get(@Path("id") String id);

    /**
     * The count lacks the tag and city keys that the paged get accepts, so those two filters do
     * not narrow it.
     */
    @GET("photomissions/count")
    BaseApiResponse<Integer> getCount(@Query("active") Boolean active, @Query("poi") String gymId, @Query("owner") String uid,
            @Query("q") String fullText, @Query("category") String category);

    @GET("photomissions")
    BaseApiResponse<List<Photomission>> get(@Query("page") Integer page, @Query("limit") Integer size, @Query("poi") String gymId,
            @Query("owner") String uid, @Query("active") Boolean active, @Query("sort") String sort, @Query("q") String fullText,
            @Query("category") String category, @Query("tag") String tag, @Query("city") String city);

    /**
     * page and limit are ints here and always sent.
     */
    @GET("photomissions/{id}/photos")
    BaseApiResponse<List<UserActivity>> getPhotos(@Path("id") String id, @Query("page") int page, @Query("limit") int limit,
            @Query("select") String select, @Query("sort") String sort);
}
