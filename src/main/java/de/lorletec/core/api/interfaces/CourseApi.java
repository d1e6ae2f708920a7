/*
 * Retrofit endpoints that list and fetch courses, read a course's bookings, and list, fetch, join,
 * leave and report to livestreams. Paging and filter parameters are boxed types or Strings that
 * Retrofit omits when null, except the page of getCoursesForPoi and getCoursesForProfile, which is
 * a primitive int and is always sent.
 */
package de.lorletec.core.api.interfaces;

import de.lorletec.api.responses.BaseApiResponse;
import de.lorletec.common.model.HrEventData;
import de.lorletec.core.model.courses.Booking;
import de.lorletec.core.model.courses.Course;
import de.lorletec.core.model.courses.Livestream;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Courses with their bookings, and livestreams with their actions.
 */
public interface CourseApi {

    @GET("courses")
    BaseApiResponse<List<Course>> getCoursesForPoi(@Query("poi") String poiId, @Query("filter") Boolean filter,
                                                   @Query("page") int page, @Query("limit") Integer pageSize);

    @GET("profiles/{id}/courses")
    BaseApiResponse<List<Course>> getCoursesForProfile(@Path("id") String profileId, @Query("page") int page,
                                                       @Query("limit") Integer pageSize);

    /**
     * The gym id and course id fill two path segments, so both must be non-null.
     */
    @GET("pois/{poi}/courses/{id}")
    BaseApiResponse<Course> getCourse(@Path("poi") String gymId, @Path("id") String courseId);

    /** date is a filter such as "$gte:2024-01-01T00:00:00Z". */
    @GET("courses/{id}/bookings?sort=date")
    BaseApiResponse<List<Booking>> getBookingsForCourse(@Path("id") String courseId, @Query("date") String date);

    /**
     * demo is a Boolean query here, while joinLivestream and leaveLivestream take it as a String.
     */
    @GET("livestreams/{id}")
    BaseApiResponse<Livestream> getLivestream(@Path("id") String livestreamId, @Query("user") String userId,
                                              @Query("gym") String gymId, @Query("demo") Boolean isDemo);

    /**
     * Nineteen optional filters, each dropped when null; gym and poi are separate keys, as are
     * active and gym_active, and the tag argument is sent under tags.
     */
    @GET("livestreams")
    BaseApiResponse<List<Livestream>> getLivestreamsList(@Query("title") String title, @Query("gym") String gym,
            @Query("running") Boolean running, @Query("upcoming") Boolean upcoming, @Query("user") String userId,
            @Query("featured") Boolean featured, @Query("section") String section, @Query("category") String category,
            @Query("tags") String tag, @Query("start") String startFrom, @Query("q") String query,
            @Query("populate") String populate, @Query("select") String select, @Query("include") String include,
            @Query("gym_active") Boolean gymActive, @Query("active") Boolean lsActive, @Query("poi") String gymId,
            @Query("projection") String projection, @Query("limit") Integer limit);

    @POST("livestreams/{id}/join")
    BaseApiResponse<Void> joinLivestream(@Path("id") String livestreamId, @Query("demo") String demo);

    @POST("livestreams/{id}/leave")
    BaseApiResponse<Void> leaveLivestream(@Path("id") String livestreamId, @Query("demo") String demo);

    /**
     * Posts one HrEventData as the body, with the user id as a query parameter.
     */
    @POST("livestreams/{id}/hr")
    BaseApiResponse<Void> livestreamSendHrJob(@Path("id") String livestreamId, @Query("user") String userId,
                                              @Body HrEventData event);

    @POST("livestreams/{id}/viewed")
    BaseApiResponse<Void> markLivestreamAsViewed(@Path("id") String livestreamId);
}
