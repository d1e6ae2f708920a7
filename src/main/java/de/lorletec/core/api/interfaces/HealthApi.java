/*
 * Retrofit endpoints for health checks, counts and body scans, each read through a
 * BaseApiResponse. The fixed sort=-created and limit=1 queries in some paths ask for at most one
 * item, and a caller still has to allow for an empty list.
 */
package de.lorletec.core.api.interfaces;

import de.lorletec.api.modelnoproguard.profile.Bodycheck;
import de.lorletec.api.responses.BaseApiResponse;
import de.lorletec.core.model.bodyscan.BodyscanIq;
import de.lorletec.core.model.healthCheck.HealthCheck;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface HealthApi {

    @GET("health-checks?sort=-created&limit=1")
    BaseApiResponse<List<HealthCheck>> getLastHealthCheckFull(@Query("owner") String uid, @Query("poi") String gym);

    /**
     * select=contraindications narrows the requested fields, unlike getLastHealthCheckFull, and
     * filters by project instead of poi.
     */
    @GET("health-checks?sort=-created&limit=1&select=contraindications")
    BaseApiResponse<List<HealthCheck>> getLastHealthCheck(@Query("owner") String uid, @Query("project") String cdbId);

    /**
     * Returns the number from health-checks/count, not ids.
     */
    @GET("health-checks/count")
    BaseApiResponse<Integer> getHealthCheckIds(@Query("owner") String uid, @Query("project") String cdbId);

    @POST("health-checks")
    BaseApiResponse<HealthCheck> createHealthCheck(@Query("poi") String gym, @Body HealthCheck healthCheck);

    @GET("courses/count")
    BaseApiResponse<Integer> getCourses(@Query("poi") String gymId);

    @GET("workouts-generated/count")
    BaseApiResponse<Integer> getWorkoutGenIds(@Query("owner") String uid, @Query("project") String cdbId);

    @GET("bodyscans?sort=-created&limit=1")
    BaseApiResponse<List<Bodycheck>> getBodyScanIqLastItem();

    /**
     * This call and getBodycheckList hit the same path and differ only in the element type the
     * response is parsed into.
     */
    @GET("bodyscans?sort=-created")
    BaseApiResponse<List<BodyscanIq>> getBodyScanIqList();

    @GET("bodyscans?sort=-created")
    BaseApiResponse<List<Bodycheck>> getBodycheckList();

    @POST("bodyscans")
    BaseApiResponse<Bodycheck> createBodycheck(@Body Bodycheck bodycheck);
}
