/*
 * Declares, for Retrofit, the requests on points of interest: reading one by id in several shapes,
 * searching and counting them, their photos, activities and related profiles, and favorites. It
 * also holds calls on professionals, projects and global settings. Many methods share the pois
 * path and differ only in their query keys and in whether the answer is parsed as Poi or
 * PoiWithCat, or inside EnvelopeApiResponse. Arguments passed as null are left out of the URL,
 * while int arguments are always sent. PostPhotoBody is the JSON body of addPhoto, and
 * ProfilesRequest bundles a target id with page and limit.
 */
package de.lorletec.core.api.interfaces;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.modelnoproguard.project.GlobalAppSettings;
import de.lorletec.api.modelnoproguard.project.ProjectDataModel;
import de.lorletec.api.responses.BaseApiResponse;
import de.lorletec.api.responses.EnvelopeApiResponse;
import de.lorletec.core.api.query.QueryRequest;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.gyms.PoiWithCat;
import de.lorletec.core.model.media.upload.MediaUploadContainer;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PoiApi {

    /**
     * This is the JSON body for addPhoto, written with the keys media and body. It has the same
     * shape as NewsApi.PostPhotoBody but is a separate type, so one cannot be passed where the
     * other is declared.
     */
    class PostPhotoBody {
        @SerializedName("media")
        final MediaUploadContainer media;
        @SerializedName("body")
        final String body;

        public PostPhotoBody(MediaUploadContainer media, String body) {
            this.media = media;
            this.body = body;
        }
    }

    /** A page of the profiles related to a POI. */
    class ProfilesRequest {
        private final String targetId;
        private final int page;
        private final int limit;

        /**
         * The values are stored as given; nothing checks page or limit, so zero or negative values
         * reach whatever reads them.
         */
        public ProfilesRequest(String targetId, int page, int limit) {
            this.targetId = targetId;
            this.page = page;
            this.limit = limit;
        }

        public String getTargetId() {
            return targetId;
        }

        public int getPage() {
            return page;
        }

        public int getLimit() {
            return limit;
        }
    }

    @GET("pois/{id}")
    BaseApiResponse<Poi> get(@Path("id") String id);

    /**
     * The select=title in the URL asks only for the title; any field missing from the answer stays
     * unset in the parsed Poi.
     */
    @GET("pois/{id}?select=title")
    BaseApiResponse<Poi> getPoiTitle(@Path("id") String id);

    /**
     * This uses the same path as get, with each option sent only when non-null. For example, id
     * abc with only includeMedia true gives pois/abc?include_media=true.
     */
    @GET("pois/{id}")
    BaseApiResponse<Poi> getById(@Path("id") String id, @Query("include") String include, @Query("lang") String lang,
                                 @Query("include_settings") Boolean includeSettings, @Query("include_media") Boolean includeMedia,
                                 @Query("select") String select, @Query("filter") String filter);

    /**
     * The path is the same as getById, but the answer is parsed as PoiWithCat, and lang and filter
     * cannot be set.
     */
    @GET("pois/{id}")
    BaseApiResponse<PoiWithCat> getByIdCat(@Path("id") String id, @Query("include") String include,
                                           @Query("include_settings") Boolean includeSettings, @Query("include_media") Boolean includeMedia,
                                           @Query("select") String select);

    /**
     * near takes the coordinates as one string, and category goes under the key category._id; page
     * and limit are always sent.
     */
    @GET("pois")
    BaseApiResponse<List<Poi>> get(@Query("page") int page, @Query("limit") int limit, @Query("sort") String sort,
                                   @Query("near") String latLng, @Query("distance") Integer distance,
                                   @Query("category._id") String category, @Query("order") String order);

    /**
     * Java tells this overload from the location list by its parameter types. The argument named
     * order is sent under the key sort, and limit is boxed so it may be left out.
     */
    @GET("pois")
    BaseApiResponse<List<Poi>> get(@Query("select") String select, @Query("lang") String lang, @Query("sort") String order,
                                   @Query("filter") String filter, @Query("page") int page, @Query("limit") Integer limit);

    /**
     * City and category._id filter together; both ints are always sent.
     */
    @GET("pois")
    BaseApiResponse<List<Poi>> getByCityAndCategory(@Query("city") String city, @Query("category._id") String category,
                                                    @Query("page") int page, @Query("limit") int limit);

    /**
     * near, select and q are optional; limit is boxed but page is not.
     */
    @GET("pois")
    BaseApiResponse<List<Poi>> getRaw(@Query("near") String coordinates, @Query("select") String select, @Query("q") String query,
                                      @Query("page") int page, @Query("limit") Integer limit);

    /**
     * The fixed sort=title stays in the URL and the other values follow when set, e.g. q gym with
     * page 0 gives pois?sort=title&q=gym&page=0. An order argument goes under its own key order,
     * next to the fixed sort.
     */
    @GET("pois?sort=title")
    BaseApiResponse<List<Poi>> searchPoiTitles(@Query("fields") String searchFields, @Query("q") String query, @Query("page") int page,
                                               @Query("limit") Integer limit, @Query("select") String select, @Query("include") String include,
                                               @Query("include_settings") Boolean includeSettings, @Query("filter") String filter,
                                               @Query("region") String region, @Query("order") String order);

    /**
     * This is searchPoiTitles with approved=true also fixed in the URL; the parameters are the
     * same and in the same order.
     */
    @GET("pois?approved=true&sort=title")
    BaseApiResponse<List<Poi>> searchApprovedPoiTitles(@Query("fields") String searchFields, @Query("q") String query, @Query("page") int page,
                                                       @Query("limit") Integer limit, @Query("select") String select, @Query("include") String include,
                                                       @Query("include_settings") Boolean includeSettings, @Query("filter") String filter,
                                                       @Query("region") String region, @Query("order") String order);

    /**
     * It searches around a location id; page is sent even when every filter is null, and distance
     * and unit go as given.
     */
    @GET("pois")
    BaseApiResponse<List<Poi>> searchPoi(@Query("location") String locationId, @Query("q") String query, @Query("fields") String searchFields,
                                         @Query("limit") Integer limit, @Query("page") int page, @Query("include") String include,
                                         @Query("tags") String tag, @Query("distance") Integer distance, @Query("unit") String unit,
                                         @Query("filter") String filter, @Query("select") String select);

    /**
     * This overload takes an id in the path and reads a single POI as PoiWithCat; the other
     * searchPoiWithCat returns a list.
     */
    @GET("pois/{id}")
    BaseApiResponse<PoiWithCat> searchPoiWithCat(@Path("id") String id, @Query("include") String include, @Query("select") String select);

    /**
     * This is the widest POI search. Each filter string goes under its own key only when non-null:
     * rating, type, brand, equipment, courses, services, opening, price. The answer is a list of
     * PoiWithCat.
     */
    @GET("pois")
    BaseApiResponse<List<PoiWithCat>> searchPoiWithCat(@Query("location") String locationId, @Query("fields") String searchFields,
                                                       @Query("q") String query, @Query("limit") Integer limit, @Query("page") int page,
                                                       @Query("include") String include, @Query("tags") String tag,
                                                       @Query("rating") String minRating, @Query("type") String typeFilter,
                                                       @Query("brand") String brandFilter, @Query("equipment") String equipmentFilter,
                                                       @Query("courses") String courseFilter, @Query("services") String serviceFilter,
                                                       @Query("opening") String openingFilter, @Query("price") String priceFilter,
                                                       @Query("distance") Integer distance, @Query("unit") String unit,
                                                       @Query("sort") String sortBy, @Query("filter") String filter,
                                                       @Query("region") String region, @Query("select") String select);

    /**
     * Both searchPois overloads parse into EnvelopeApiResponse. This one filters by category._id,
     * and its fourth argument is an Integer distance.
     */
    @GET("pois")
    EnvelopeApiResponse<List<Poi>> searchPois(@Query("q") String name, @Query("fields") String fields, @Query("near") String latLng,
                                              @Query("distance") Integer distance, @Query("services") String services,
                                              @Query("category._id") String categoryId, @Query("page") int page, @Query("limit") int limit);

    /**
     * In this overload the third String is the city and the fourth is near; a String in fourth
     * place is what selects it over the category overload.
     */
    @GET("pois")
    EnvelopeApiResponse<List<Poi>> searchPois(@Query("q") String name, @Query("fields") String fields, @Query("city") String place,
                                              @Query("near") String latLng, @Query("distance") Integer distance,
                                              @Query("services") String services, @Query("page") int page, @Query("limit") int limit);

    /**
     * It posts the QueryRequest as JSON to pois/query and gets a plain list back.
     */
    @POST("pois/query")
    BaseApiResponse<List<Poi>> queryManager(@Body QueryRequest query);

    /**
     * With a null city the key is dropped and the count request goes out with no filter.
     */
    @GET("pois/count")
    BaseApiResponse<Integer> getCount(@Query("city") String cityId);

    /**
     * The count has no q key, so a text query that narrows searchPoi does not narrow it. The
     * argument order also differs from searchPoi, so check positions when passing the same values.
     */
    @GET("pois/count")
    BaseApiResponse<Integer> getCount(@Query("location") String locationId, @Query("fields") String searchFields,
                                      @Query("near") String coordinates, @Query("tags") String tag, @Query("distance") Integer distance,
                                      @Query("unit") String unit, @Query("filter") String filter);

    @GET("pois/{id}/checkins/count")
    BaseApiResponse<Integer> getCheckedInMembersCount(@Path("id") String id);

    /**
     * The type segment selects what is created under the POI; the body is this interface's
     * PostPhotoBody.
     */
    @POST("pois/{id}/{type}")
    BaseApiResponse<UserActivity> addPhoto(@Path("id") String poiId, @Path("type") String type, @Body PostPhotoBody body);

    /**
     * ownerId limits the photos to one owner when set; page is always sent.
     */
    @GET("pois/{id}/photos")
    BaseApiResponse<List<UserActivity>> getPhotos(@Path("id") String poiId, @Query("owner") String ownerId,
                                                  @Query("include_media") Boolean includeMedia, @Query("include") String include,
                                                  @Query("include_settings") Boolean includeSettings, @Query("page") int page,
                                                  @Query("limit") Integer limit, @Query("select") String select);

    /**
     * It reads the POI's activities, narrowed by the tags key when tag is non-null.
     */
    @GET("pois/{id}/activities")
    BaseApiResponse<List<UserActivity>> getActivitiesWithTag(@Path("id") String poiId, @Query("tags") String tag,
                                                             @Query("include_media") Boolean includeMedia, @Query("include") String include,
                                                             @Query("include_settings") Boolean includeSettings, @Query("page") int page,
                                                             @Query("limit") Integer limit, @Query("select") String select);

    /**
     * This call is not under pois: it searches all activities by q and type, without paging.
     */
    @GET("activities")
    BaseApiResponse<List<UserActivity>> getActivities(@Query("q") String query, @Query("type") String type);

    /**
     * The type segment chooses which related profiles are listed; page and limit are always sent.
     */
    @GET("pois/{id}/{type}")
    BaseApiResponse<List<Profile>> getProfiles(@Path("id") String poiId, @Path("type") String type, @Query("page") int page,
                                               @Query("limit") int limit);

    /**
     * professional=true is fixed in the URL. matching is an Integer, not a Boolean, so the number
     * passed goes as its decimal text.
     */
    @GET("profiles?professional=true")
    BaseApiResponse<List<Profile>> getProfessionals(@Query("select") String fields, @Query("poi") String poiId,
                                                    @Query("limit") Integer limit, @Query("matching") Integer matchingOnly);

    /**
     * PUT and DELETE on the same favorites path differ only in HTTP method; neither sends a body,
     * and the POI is named only in the path.
     */
    @PUT("pois/{id}/favorites")
    BaseApiResponse<Void> putPoiToFavorites(@Path("id") String poiId);

    @DELETE("pois/{id}/favorites")
    BaseApiResponse<Void> removePoiFromFavorites(@Path("id") String poiId);

    /**
     * It reads a project, not POI data; select is sent only when non-null.
     */
    @GET("projects/{id}")
    BaseApiResponse<ProjectDataModel> getProjectById(@Path("id") String id, @Query("select") String select);

    @GET("settings/global")
    BaseApiResponse<GlobalAppSettings> getAppSettings();
}
