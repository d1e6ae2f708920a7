/*
 * Maps each method to one HTTP request for Retrofit, and every answer comes wrapped in
 * BaseApiResponse. Many methods target the same news path and differ only in which query keys they
 * can set, so choosing a method fixes which filters are available. Galleries, playlists and
 * livestreams have paths of their own. Retrofit leaves String or boxed arguments passed as null
 * out of the URL, while int arguments are always sent. PostPhotoBody is the JSON body of addPhoto,
 * and patch reuses ActivityApi's patch body.
 */
package de.lorletec.core.api.interfaces;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.responses.BaseApiResponse;
import de.lorletec.core.model.courses.Livestream;
import de.lorletec.core.model.media.upload.MediaUploadContainer;
import de.lorletec.core.model.news.News;
import de.lorletec.core.model.news.PhotoStream;
import de.lorletec.core.model.playlists.Playlist;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * News, events and offers (news of a section), galleries, playlists and livestreams.
 */
public interface NewsApi {

    /** A photo added to a post: the medium and its text. */
    class PostPhotoBody {
        @SerializedName("media")
        final MediaUploadContainer media;
        @SerializedName("body")
        final String body;

        /**
         * The fields are final and set only here, so a body's media and text are fixed once built;
         * Gson writes them under the keys media and body.
         */
        public PostPhotoBody(MediaUploadContainer media, String body) {
            this.media = media;
            this.body = body;
        }
    }

    /**
     * The type segment selects what kind of activity is created under the news item, and the
     * created UserActivity comes back.
     */
    @POST("news/{id}/{type}")
    BaseApiResponse<UserActivity> addPhoto(@Path("id") String id, @Path("type") String type, @Body PostPhotoBody body);

    @POST("news")
    BaseApiResponse<News> create(@Body News news);

    /**
     * This is the widest news query: every argument except page can be null and is then left out,
     * so only the filters given apply. For example, page 0 with only section "sport" set gives
     * news?page=0&section=sport.
     */
    @GET("news")
    BaseApiResponse<List<News>> get(@Query("published_from") String publishedFrom, @Query("published_to") String publishedTo,
            @Query("updated_from") String updatedFrom, @Query("updated_to") String updatedTo, @Query("page") int page,
            @Query("limit") Integer limit, @Query("select") String select, @Query("published") Boolean published,
            @Query("projection") String projection, @Query("section") String section, @Query("category") String category,
            @Query("upcoming") String upcoming, @Query("title") String title, @Query("q") String query, @Query("tag") String tag,
            @Query("lat") Double latitude, @Query("lng") Double longitude, @Query("target") String target,
            @Query("radius") Integer radius, @Query("owner") String userId, @Query("country") String countryId,
            @Query("city") String cityId, @Query("zip") String zipCode, @Query("exclude") String excludeId, @Query("poi") String gymId,
            @Query("sort") String sort, @Query("region") String regionId, @Query("status") String status, @Query("lang") String language);

    /**
     * This is the GET counterpart of addPhoto's POST on the same path; it is unpaged, so every
     * matching activity arrives in one list.
     */
    @GET("news/{id}/{type}")
    BaseApiResponse<List<UserActivity>> getActivities(@Path("id") String id, @Path("type") String type);

    /**
     * It counts with fewer filters than get: there are no published flag, date ranges, title, q,
     * radius or status. A count can therefore differ from a get narrowed by those filters.
     * upcoming is a Boolean here but a String in get.
     */
    @GET("news/count")
    BaseApiResponse<Integer> getCount(@Query("upcoming") Boolean upcoming, @Query("section") String section,
            @Query("category") String category, @Query("tag") String tag, @Query("lat") Double latitude, @Query("lng") Double longitude,
            @Query("target") String target, @Query("owner") String userId, @Query("country") String countryId,
            @Query("city") String cityId, @Query("zip") String zipCode, @Query("exclude") String excludeId, @Query("poi") String gymId,
            @Query("region") String regionId, @Query("lang") String language);

    /**
     * Events come from the same news path as get, with start and populate added and no date, text
     * or city filters. Mind the Java order: longitude, then radius, then latitude, unlike get's
     * latitude before longitude.
     */
    @GET("news")
    BaseApiResponse<List<News>> getEvents(@Query("category") String category, @Query("published") Boolean published,
            @Query("exclude") String excludeId, @Query("projection") String projection, @Query("start") String startFrom,
            @Query("tag") String tag, @Query("lng") Double longitude, @Query("radius") Integer radius, @Query("lat") Double latitude,
            @Query("poi") String gymId, @Query("owner") String userId, @Query("select") String select,
            @Query("populate") String populate, @Query("sort") String order, @Query("section") String section, @Query("page") int page,
            @Query("limit") Integer limit);

    /**
     * The fixed homepage=true stays in the URL and the paging values follow, e.g. page 2 and limit
     * 10 give galleries?homepage=true&page=2&limit=10. Both are boxed, so null leaves either out.
     */
    @GET("galleries?homepage=true")
    BaseApiResponse<List<PhotoStream>> getHomepageGalleries(@Query("page") Integer page, @Query("limit") Integer size);

    @GET("livestreams/{id}")
    BaseApiResponse<Livestream> getLivestreamById(@Path("id") String id);

    /**
     * The select is fixed in the URL, so only the city of each event address is requested.
     * countryId and regionId go under the keys sub_project and sub_sub_project.
     */
    @GET("news?select=event_address.city")
    BaseApiResponse<List<News>> getNewsCitiesList(@Query("sub_project") String countryId, @Query("sub_sub_project") String regionId);

    /**
     * It lists one section and category page by page; limit and language are dropped when null,
     * page never.
     */
    @GET("news")
    BaseApiResponse<List<News>> getNewsInCategory(@Query("upcoming") Boolean upcoming, @Query("section") String section,
            @Query("category") String category, @Query("owner") String userId, @Query("poi") String gymId,
            @Query("region") String regionId, @Query("page") int page, @Query("limit") Integer limit, @Query("lang") String language);

    /**
     * Offers are read from the news path too, filtered only by category, section, projection and
     * sort, with page always sent.
     */
    @GET("news")
    BaseApiResponse<List<News>> getOffers(@Query("category") String category, @Query("section") String section,
            @Query("projection") String projection, @Query("sort") String order, @Query("page") int page, @Query("limit") Integer limit);

    /**
     * Unlike getHomepageGalleries, page and limit are ints here, so both are always in the URL;
     * owner and sort drop out when null.
     */
    @GET("galleries")
    BaseApiResponse<List<PhotoStream>> getPhotosStream(@Query("owner") String userId, @Query("sort") String sort, @Query("page") int page,
            @Query("limit") int size);

    @GET("playlists/{id}")
    BaseApiResponse<Playlist> getPlaylistById(@Path("id") String id);

    /**
     * The Java parameter named projection is sent under the key select, not projection.
     */
    @GET("playlists")
    BaseApiResponse<List<Playlist>> getPlaylists(@Query("poi") String gymId, @Query("owner") String userId,
            @Query("country") String countryId, @Query("section") String section, @Query("category") String category,
            @Query("select") String projection, @Query("sort") String sort, @Query("page") int page, @Query("limit") Integer limit);

    /**
     * The count takes only poi, owner and section, so country and category, which narrow
     * getPlaylists, do not narrow this number.
     */
    @GET("playlists/count")
    BaseApiResponse<Integer> getPlaylistsCount(@Query("poi") String gymId, @Query("owner") String userId, @Query("section") String section);

    /**
     * It sends ActivityApi's patch body to one news item; the reply carries no data, so seeing the
     * result needs another read of the item.
     */
    @PATCH("news/{id}")
    BaseApiResponse<Void> patch(@Path("id") String id, @Body ActivityApi.ActivityPatchBody body);

    /**
     * For text search, q carries the words. All five arguments are boxed or String, so even page
     * can be left out.
     */
    @GET("news")
    BaseApiResponse<List<News>> search(@Query("page") Integer page, @Query("limit") Integer size, @Query("section") String section,
            @Query("category") String category, @Query("q") String query);

    /**
     * A call passing null for both paging arguments is ambiguous against get by id, which also
     * takes five arguments, and will not compile without a cast.
     */
    @GET("news")
    BaseApiResponse<List<News>> get(@Query("page") Integer page, @Query("limit") Integer size, @Query("section") String section,
            @Query("poi") String gymId, @Query("category") String category);

    /**
     * It reads one news item; select, populate, include and projection are each dropped when null.
     */
    @GET("news/{id}")
    BaseApiResponse<News> get(@Path("id") String id, @Query("select") String select, @Query("populate") String populate,
            @Query("include") String include, @Query("projection") String projection);
}
