/*
 * Declares, for Retrofit, the requests around a user profile. They cover reading and updating it,
 * its statuses and typed entries, streams, search and counts, and vacations, body measurements,
 * events and songs. Media, access ids, private info, data exports, notifications, follows and
 * blocks are here too. Partial updates take a prebuilt okhttp RequestBody, so the caller builds
 * the JSON of each PATCH. Several calls share a path whose type segment picks the kind of entry;
 * null query values are left out of the URL, int ones are always sent. The nested classes are JSON
 * bodies, replies, and holders pairing a profile id and entry type with a body.
 */
package de.lorletec.core.api.interfaces;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.enums.ActivityApiType;
import de.lorletec.api.modelnoproguard.Coupon;
import de.lorletec.api.modelnoproguard.profile.PrivateInfo;
import de.lorletec.api.responses.BaseApiResponse;
import de.lorletec.api.responses.EnvelopeApiResponse;
import de.lorletec.core.api.query.QueryRequest;
import de.lorletec.core.db.model.Country;
import de.lorletec.core.db.model.CustomTag;
import de.lorletec.core.db.model.LanguageModel;
import de.lorletec.core.model.AutoSuggest;
import de.lorletec.core.model.media.Avatar;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.media.MediaContainer;
import de.lorletec.core.model.media.MediaTypeEnum;
import de.lorletec.core.model.media.MediaUploadTypeEnum;
import de.lorletec.core.model.media.upload.MediaRequest;
import de.lorletec.core.model.type.InviteType;
import de.lorletec.core.model.user.AccessId;
import de.lorletec.core.model.user.ArtistSong;
import de.lorletec.core.model.user.BodyMeasurement;
import de.lorletec.core.model.user.DataExportRequest;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.user.ProfileEvent;
import de.lorletec.core.model.user.TrainingChallenge;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.core.model.vacation.Vacation;
import de.lorletec.core.model.vacation.VacationExtended;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ProfileApi {

    /**
     * It reads a profile, passing a token as the token query key; fields, expand, exclude and auth
     * are each dropped when null.
     */
    @GET("profiles/{id}")
    BaseApiResponse<Profile> getProfileAuth(@Path("id") String profileId, @Query("token") String token, @Query("fields") String fields,
            @Query("expand") String expand, @Query("exclude") String exclude, @Query("auth") Boolean auth);

    /**
     * This uses the same PATCH path as the other update but adds a token query, and the reply is
     * parsed as EnvelopeApiResponse; the extra String argument selects this overload.
     */
    @PATCH("profiles/{id}")
    EnvelopeApiResponse<Profile> update(@Path("id") String profileId, @Body RequestBody body, @Query("token") String token);

    @GET("private-info/{id}")
    BaseApiResponse<PrivateInfo> getPrivateInfo(@Path("id") String profileId, @Query("select") String select);

    /**
     * The answer is typed as ArrayList, so Gson builds that concrete list; code and tenant are
     * optional.
     */
    @GET("countries")
    BaseApiResponse<ArrayList<Country>> getCountries(@Query("code") String countryCode, @Query("tenant") String tenant);

    /** The file at the URL, as it is, under data. */
    @Streaming
    @GET
    BaseApiResponse<ResponseBody> downloadRawFile(@Url String url);

    /**
     * verified is a String, not a Boolean; blocking is boxed and dropped when null.
     */
    @GET("profiles/{id}")
    BaseApiResponse<Profile> getProfile(@Path("id") String profileId, @Query("fields") String fields, @Query("exclude") String exclude,
            @Query("verified") String verified, @Query("blocking") Boolean blocking);

    /**
     * The caller builds the RequestBody, so its content type and JSON are fixed before this call,
     * and the server receives exactly those bytes.
     */
    @PATCH("profiles/{id}")
    BaseApiResponse<Profile> update(@Path("id") String profileId, @Body RequestBody body);

    /** The profile's newest status. */
    @GET("profiles/{id}/status")
    BaseApiResponse<UserActivity> getUserStatus(@Path("id") String profileId, @Query("expired") boolean expired);

    /**
     * createAct, createInvite and createUpdMess all POST to profiles/{id}/{type}, and the type
     * segment picks the entry kind. The body is an ActivityPostBody here and in createUpdMess, an
     * InviteBody in createInvite; in all three the body comes first in the argument list.
     */
    @POST("profiles/{id}/{type}")
    BaseApiResponse<UserActivity> createAct(@Body ActivityApi.ActivityPostBody body, @Path("id") String profileId, @Path("type") String type);

    /**
     * Statuses have a fixed path; expire is sent only when non-null.
     */
    @POST("profiles/{id}/statuses")
    BaseApiResponse<UserActivity> createStatus(@Body RequestBody body, @Path("id") String profileId, @Query("expire") Boolean expire);

    @POST("profiles/{id}/{type}")
    BaseApiResponse<UserActivity> createInvite(@Body InviteBody body, @Path("id") String profileId, @Path("type") String type);

    @POST("profiles/{id}/{type}")
    BaseApiResponse<UserActivity> createUpdMess(@Body ActivityApi.ActivityPostBody body, @Path("id") String profileId, @Path("type") String type);

    @GET("profiles/{id}/statuses/{statusId}")
    BaseApiResponse<UserActivity> getStatus(@Path("id") String profileId, @Path("statusId") String statusId);

    /**
     * It sends a caller-built body to one status and returns the updated UserActivity.
     */
    @PATCH("profiles/{id}/statuses/{statusId}")
    BaseApiResponse<UserActivity> changeStatus(@Body RequestBody body, @Path("id") String profileId, @Path("statusId") String statusId);

    /**
     * Each id becomes its own _id parameter, so a, b gives ?_id=a&_id=b after the path. An empty
     * list adds none, leaving the same request as delete.
     */
    @DELETE("profiles/{id}/{type}")
    BaseApiResponse<Void> deleteParticularList(@Path("id") String profileId, @Path("type") String type, @Query("_id") List<String> ids);

    /**
     * It removes one entry of the typed list, named by the refId segment.
     */
    @DELETE("profiles/{id}/{type}/{refId}")
    BaseApiResponse<Void> deleteParticular(@Path("id") String profileId, @Path("type") String type, @Path("refId") String referenceId);

    /**
     * It sends no ids at all, only the profile id and the type segment.
     */
    @DELETE("profiles/{id}/{type}")
    BaseApiResponse<Void> delete(@Path("id") String profileId, @Path("type") String type);

    @DELETE("profiles/{id}/statuses/{statusId}")
    BaseApiResponse<Void> deleteStatus(@Path("id") String profileId, @Path("statusId") String statusId);

    /**
     * gym and poi are separate keys; page and limit are ints and always sent.
     */
    @GET("profiles")
    BaseApiResponse<List<Profile>> getProfilesList(@Query("gym") String gymId, @Query("poi") String poi,
            @Query("created") String createdAfter, @Query("fields") String fields, @Query("page") int page, @Query("limit") int limit);

    /**
     * The path type picks the list, while the query key type, set from activityType, filters
     * inside it. One is a path segment and the other a query parameter, despite the shared name.
     */
    @GET("profiles/{id}/{type}")
    BaseApiResponse<List<UserActivity>> getList(@Path("id") String profileId, @Path("type") String type, @Query("type") String activityType,
            @Query("page") int page, @Query("limit") int limit);

    /**
     * This overload adds sort, important_only and media_only. limit is boxed here and may be
     * omitted, while the first overload always sends it.
     */
    @GET("profiles/{id}/{type}")
    BaseApiResponse<List<UserActivity>> getList(@Path("id") String profileId, @Path("type") String type, @Query("type") String activityType,
            @Query("sort") String sort, @Query("important_only") String importantOnly, @Query("media_only") Boolean mediaOnly,
            @Query("page") int page, @Query("limit") Integer limit);

    /**
     * createdAfter and createdBefore both go under the key created, each as its own parameter when
     * non-null, after comes first: created=2020&created=2021. Unlike filteredUsers, the count has
     * no _id, fields, sort or paging.
     */
    @GET("profiles/count")
    BaseApiResponse<Integer> getCount(@Query("username") String profileName, @Query("search") String searchText, @Query("age") String age,
            @Query("country") String country, @Query("city") String city, @Query("region") String region, @Query("gender") String gender,
            @Query("status") String status, @Query("looking_for") String lookingFor, @Query("created") String createdAfter,
            @Query("created") String createdBefore, @Query("with_attachment") Boolean withAttachmentOnly, @Query("poi") String poi,
            @Query("gym") String gym);

    /**
     * ids is a single String under _id, not the list that deleteParticularList repeats; page is
     * always sent.
     */
    @GET("profiles")
    BaseApiResponse<List<Profile>> filteredUsers(@Query("_id") String ids, @Query("username") String profileName,
            @Query("search") String searchText, @Query("age") String age, @Query("country") String country, @Query("city") String city,
            @Query("region") String region, @Query("gender") String gender, @Query("status") String status,
            @Query("looking_for") String lookingFor, @Query("created") String createdAfter, @Query("created") String createdBefore,
            @Query("with_attachment") Boolean withAttachmentOnly, @Query("poi") String poi, @Query("gym") String gym,
            @Query("fields") String fields, @Query("sort") String sort, @Query("page") int page, @Query("limit") Integer limit);

    @GET("profiles/{id}/invites")
    BaseApiResponse<List<UserActivity>> getInvites(@Path("id") String profileId);

    /**
     * The path is fixed to invites, unlike createInvite, whose path comes from the type argument;
     * here the profile id comes first and the body second.
     */
    @POST("profiles/{id}/invites")
    BaseApiResponse<UserActivity> invite(@Path("id") String profileId, @Body InviteBody body);

    /**
     * Meals and workouts each have a paged list and a delete by id on parallel paths.
     */
    @GET("profiles/{id}/meals")
    BaseApiResponse<List<UserActivity>> getMeals(@Path("id") String profileId, @Query("page") int page, @Query("limit") int limit);

    @GET("profiles/{id}/workouts")
    BaseApiResponse<List<UserActivity>> getWorkouts(@Path("id") String profileId, @Query("page") int page, @Query("limit") int limit);

    @DELETE("profiles/{id}/meals/{mealId}")
    BaseApiResponse<Void> deleteMeal(@Path("id") String profileId, @Path("mealId") String mealId);

    @DELETE("profiles/{id}/workouts/{workoutId}")
    BaseApiResponse<Void> deleteWorkout(@Path("id") String profileId, @Path("workoutId") String workoutId);

    /**
     * The language goes in the X-Lang header, not a query; a null lang leaves the header out.
     */
    @GET("projects/{id}/stream")
    BaseApiResponse<List<UserActivity>> getProjectStream(@Header("X-Lang") String lang, @Path("id") String projectId,
            @Query("filter") String filter, @Query("include_hidden") Boolean includeHidden, @Query("execute_at") String executeAt,
            @Query("page") Integer page, @Query("limit") Integer limit);

    /**
     * It takes the same parameters as the project stream, minus the project id.
     */
    @GET("stream")
    BaseApiResponse<List<UserActivity>> getGlobalStream(@Header("X-Lang") String lang, @Query("filter") String filter,
            @Query("include_hidden") Boolean includeHidden, @Query("execute_at") String executeAt, @Query("page") Integer page,
            @Query("limit") Integer limit);

    /**
     * The gym stream has no filter parameter, unlike the project and global streams.
     */
    @GET("pois/{id}/stream")
    BaseApiResponse<List<UserActivity>> getGymStream(@Header("X-Lang") String lang, @Path("id") String gymId,
            @Query("include_hidden") Boolean includeHidden, @Query("execute_at") String executeAt, @Query("page") Integer page,
            @Query("limit") Integer limit);

    /** What the profile follows. */
    @GET("profiles/{id}/stream")
    BaseApiResponse<List<UserActivity>> getPersonalStream(@Header("X-Lang") String lang, @Path("id") String profileId,
            @Query("filter") String filter, @Query("include_hidden") Boolean includeHidden, @Query("include") String include,
            @Query("exclude") String exclude, @Query("from") String from, @Query("to") String to, @Query("sort") String sort,
            @Query("execute_at") String executeAt, @Query("page") Integer page, @Query("limit") Integer limit);

    /** What the profile did. */
    @GET("profiles/{id}/activities")
    BaseApiResponse<List<UserActivity>> getProfileStream(@Header("X-Lang") String lang, @Path("id") String profileId,
            @Query("filter") String filter, @Query("sort") String sort, @Query("execute_at") String executeAt,
            @Query("include_hidden") Boolean includeHidden, @Query("page") Integer page, @Query("limit") Integer limit);

    /**
     * One query overload is a GET with q and int paging; the other posts a QueryRequest body to
     * profiles/query.
     */
    @GET("profiles")
    BaseApiResponse<List<Profile>> query(@Query("q") String query, @Query("page") int page, @Query("limit") int limit);

    @POST("profiles/query")
    BaseApiResponse<List<Profile>> query(@Body QueryRequest queryRequest);

    /**
     * The provider type goes under the key type, and limit is an int that is always sent.
     */
    @GET("autosuggest")
    BaseApiResponse<List<AutoSuggest>> queryAutosuggest(@Query("q") String query, @Query("type") String providerType, @Query("limit") int count);

    @GET("coupons")
    BaseApiResponse<List<Coupon>> getCoupons(@Query("page") Integer page, @Query("limit") Integer limit);

    /**
     * It posts the Vacation as JSON and returns the Vacation from the reply.
     */
    @POST("vacations")
    BaseApiResponse<Vacation> createVacation(@Body Vacation vacation);

    /**
     * No body is sent; both the vacation and the invited profile are named in the path.
     */
    @POST("vacations/{id}/invite/{profileId}")
    BaseApiResponse<Void> inviteToVacation(@Path("id") String vacationId, @Path("profileId") String profileId);

    /** Joins the caller; answers the vacation. */
    @POST("vacations/{id}/accept")
    BaseApiResponse<Vacation> acceptToVacation(@Path("id") String vacationId);

    /**
     * Unlike acceptToVacation, the decline returns no Vacation.
     */
    @POST("vacations/{id}/decline")
    BaseApiResponse<Void> declineToVacation(@Path("id") String vacationId);

    /**
     * The answer is read as VacationExtended, a different type from the Vacation that create and
     * update return.
     */
    @GET("vacations/{id}")
    BaseApiResponse<VacationExtended> getVacation(@Path("id") String vacationId);

    @DELETE("vacations/{id}")
    BaseApiResponse<Void> deleteVacation(@Path("id") String vacationId);

    /**
     * The PATCH takes a caller-built body and returns the updated Vacation.
     */
    @PATCH("vacations/{id}")
    BaseApiResponse<Vacation> updateVacation(@Path("id") String vacationId, @Body RequestBody body);

    /**
     * It removes one participant, named by the profileId segment.
     */
    @DELETE("vacations/{id}/participants/{profileId}")
    BaseApiResponse<Void> kickFromVacation(@Path("id") String vacationId, @Path("profileId") String profileId);

    /**
     * The request is the same as getFutureVacationsByProfileSimple plus include and exclude, and
     * the answer is parsed as VacationExtended instead of Vacation.
     */
    @GET("vacations")
    BaseApiResponse<List<VacationExtended>> getFutureVacationsByProfile(@Query("owner") String profileId, @Query("start") String start,
            @Query("fields") String fields, @Query("include") String include, @Query("exclude") String exclude);

    @GET("vacations")
    BaseApiResponse<List<Vacation>> getFutureVacationsByProfileSimple(@Query("owner") String profileId, @Query("start") String start,
            @Query("fields") String fields);

    /**
     * Body measurements have their own path and are tied to a profile only by the profile query
     * key; describe is sent as given.
     */
    @GET("body-measurements")
    BaseApiResponse<List<BodyMeasurement>> getBodyMeasurement(@Query("profile") String profileId, @Query("describe") String describe,
            @Query("page") Integer page, @Query("limit") Integer limit);

    /**
     * The profile goes as a query parameter and the measurement as the JSON body.
     */
    @POST("body-measurements")
    BaseApiResponse<BodyMeasurement> createBodyMeasurement(@Query("profile") String profileId, @Body BodyMeasurement bodyMeasurement);

    /**
     * The update takes a caller-built body and returns nothing.
     */
    @PATCH("body-measurements/{id}")
    BaseApiResponse<Void> updateBodyMeasurement(@Path("id") String id, @Body RequestBody body);

    @DELETE("body-measurements/{id}")
    BaseApiResponse<Void> deleteBodyMeasurement(@Path("id") String id);

    /**
     * select=body_measurement is fixed in the URL, so the summary comes back inside a Profile
     * object.
     */
    @GET("profiles/{id}?select=body_measurement")
    BaseApiResponse<Profile> getBodyMeasurementSummary(@Path("id") String profileId);

    /**
     * Events follow a list, create, patch and delete pattern under the profile. The PATCH takes a
     * caller-built body and returns nothing, so the list has to be read again to see a change.
     */
    @GET("profiles/{id}/events")
    BaseApiResponse<List<ProfileEvent>> getProfileEvents(@Path("id") String profileId, @Query("page") Integer page, @Query("limit") Integer limit);

    @POST("profiles/{id}/events")
    BaseApiResponse<ProfileEvent> createProfileEvent(@Path("id") String profileId, @Body ProfileEvent event);

    @PATCH("profiles/{id}/events/{eventId}")
    BaseApiResponse<Void> updateProfileEvent(@Path("id") String profileId, @Path("eventId") String eventId, @Body RequestBody body);

    @DELETE("profiles/{id}/events/{eventId}")
    BaseApiResponse<Void> deleteProfileEvent(@Path("id") String profileId, @Path("eventId") String eventId);

    /**
     * Songs follow the same pattern as events: a paged list, create with a typed body, patch with
     * a caller-built body, and delete by song id.
     */
    @GET("profiles/{id}/songs")
    BaseApiResponse<List<ArtistSong>> getArtistSongs(@Path("id") String profileId, @Query("page") Integer page, @Query("limit") Integer limit);

    @POST("profiles/{id}/songs")
    BaseApiResponse<ArtistSong> createArtistSong(@Path("id") String profileId, @Body ArtistSong song);

    @PATCH("profiles/{id}/songs/{songId}")
    BaseApiResponse<Void> updateArtistSong(@Path("id") String profileId, @Path("songId") String songId, @Body RequestBody body);

    @DELETE("profiles/{id}/songs/{songId}")
    BaseApiResponse<Void> deleteArtistSong(@Path("id") String profileId, @Path("songId") String songId);

    /**
     * It sends only paging and sort, so no filter narrows the profiles.
     */
    @GET("profiles")
    BaseApiResponse<List<Profile>> getCommunityListHomeScreen(@Query("page") int page, @Query("limit") int limit, @Query("sort") String sort);

    /**
     * Only status narrows the list; page and limit are always sent.
     */
    @GET("profiles")
    BaseApiResponse<List<Profile>> getOnlineProfiles(@Query("page") int page, @Query("limit") int limit, @Query("status") String status);

    /** Members checked in at the POI now. */
    @GET("pois/{id}/present")
    BaseApiResponse<List<Profile>> getPresentPoiMembers(@Path("id") String poiId, @Query("fields") String fields);

    /**
     * Unlike getPresentPoiMembers, it takes no fields argument and has no paging.
     */
    @GET("pois/{id}/incoming")
    BaseApiResponse<List<Profile>> getIncomingPoiMembers(@Path("id") String poiId);

    /**
     * There is no page key, and limit is boxed and may be left out.
     */
    @GET("profiles")
    BaseApiResponse<List<Profile>> getGymMembers(@Query("poi") String poiId, @Query("fields") String fields, @Query("limit") Integer limit);

    /**
     * include=favorites.pois is fixed in the URL, so the POI favorites come with the profile.
     */
    @GET("profiles/{id}?include=favorites.pois")
    BaseApiResponse<Profile> getProfileWithFavorites(@Path("id") String profileId);

    /** Stores the avatar as the profile's media/thumb. */
    @POST("profiles/{id}/avatar")
    BaseApiResponse<Avatar> updateAvatar(@Path("id") String profileId, @Body UpdateAvatarRequest request, @Query("id") String id);

    /**
     * An AccessId is created from the JSON body; update takes a caller-built body, and delete
     * needs only the id.
     */
    @POST("access-ids")
    BaseApiResponse<AccessId> createAccessId(@Body AccessId body);

    @PATCH("access-ids/{id}")
    BaseApiResponse<Void> updateAccessId(@Path("id") String id, @Body RequestBody body);

    @DELETE("access-ids/{id}")
    BaseApiResponse<Void> deleteAccessId(@Path("id") String id);

    /**
     * It takes no arguments, so nothing in the request narrows the list.
     */
    @GET("access-ids")
    BaseApiResponse<List<AccessId>> getMyWorkoutId();

    /** The caller's medium; its id when given. */
    @POST("user-media")
    BaseApiResponse<Media> uploadUserPhoto(@Body UploadMediaActivityRequest request, @Query("id") String id);

    /**
     * It uses the same user-media path as getUserPhotos but without the type or with_avatars keys;
     * page and limit are always sent.
     */
    @GET("user-media")
    BaseApiResponse<List<UserActivity>> getUserMedias(@Query("owner") String profileId, @Query("sort") String sort,
            @Query("exclude_rejected") Boolean excludeRejected, @Query("execute_at") String executeAt, @Query("page") int page,
            @Query("limit") int limit);

    /**
     * mediaType goes under the key type; getUserVideos, countPhotos and countVideos fix that key
     * in the URL instead.
     */
    @GET("user-media")
    BaseApiResponse<List<UserActivity>> getUserPhotos(@Query("owner") String profileId, @Query("type") String mediaType,
            @Query("with_avatars") Boolean withAvatars, @Query("exclude_rejected") Boolean excludeRejected,
            @Query("execute_at") String executeAt, @Query("page") int page, @Query("limit") int limit);

    /**
     * type=video is fixed in the URL, and only page is sent, with no limit.
     */
    @GET("user-media?type=video")
    BaseApiResponse<List<UserActivity>> getUserVideos(@Query("owner") String profileId, @Query("page") int page);

    /**
     * The two counts differ only in the type fixed in their URLs, image or video.
     */
    @GET("user-media/count?type=image")
    BaseApiResponse<Integer> countPhotos(@Query("owner") String profileId);

    @GET("user-media/count?type=video")
    BaseApiResponse<Integer> countVideos(@Query("owner") String profileId);

    /**
     * POST and PUT on the same advert-images path take the same MediaRequest body and differ only
     * in HTTP method.
     */
    @POST("advert-images/{id}")
    BaseApiResponse<MediaContainer> uploadAdvertImage(@Path("id") String advertId, @Body MediaRequest request);

    @PUT("advert-images/{id}")
    BaseApiResponse<MediaContainer> updateAdvertImage(@Path("id") String advertId, @Body MediaRequest request);

    /**
     * Create has no id in the path; update targets one private info by id. Both take a
     * caller-built body.
     */
    @POST("private-info")
    BaseApiResponse<PrivateInfo> createPrivateInfo(@Body RequestBody body);

    @PATCH("private-info/{id}")
    BaseApiResponse<PrivateInfo> updatePrivateInfo(@Path("id") String id, @Body RequestBody body);

    @GET("profiles/{id}/training-challenges")
    BaseApiResponse<List<TrainingChallenge>> getTrainingChallenge(@Path("id") String profileId, @Query("challenge") String challengeId);

    /**
     * The answer is typed as ArrayList; project is optional.
     */
    @GET("languages")
    BaseApiResponse<ArrayList<LanguageModel>> getLanguages(@Query("project") String project);

    @GET("custom-tags")
    BaseApiResponse<List<CustomTag>> getCustomTags(@Query("lang") String lang);

    /** Stores the medium as the caller's body photo after training. */
    @PUT("body-photos/after")
    BaseApiResponse<MediaContainer> updatePhotoBodyAfter(@Body Media media);

    /**
     * This is the counterpart of updatePhotoBodyAfter on the before path, with the same body and
     * reply types.
     */
    @PUT("body-photos/before")
    BaseApiResponse<MediaContainer> updatePhotoBodyBefore(@Body Media media);

    /**
     * The POST sends no body; the reply is the new DataExportRequest.
     */
    @POST("data-exports")
    BaseApiResponse<DataExportRequest> requestExportUserData();

    @GET("data-exports")
    BaseApiResponse<List<DataExportRequest>> getRequestsExportUserData();

    /** The exported data, as a file. */
    @Streaming
    @GET("data-exports/{id}/download")
    BaseApiResponse<ResponseBody> downloadExportUserData(@Path("id") String id);

    /** Comments of the streams, ids separated by ','. */
    @GET("comments")
    BaseApiResponse<List<UserActivity>> getActivityComments(@Query("stream") String streamIds);

    /**
     * created narrows by creation; page, limit and sort are all boxed and dropped when null.
     */
    @GET("profiles/{id}/notifications")
    BaseApiResponse<List<UserActivity>> getNotifications(@Path("id") String profileId, @Query("created") String created,
            @Query("page") Integer page, @Query("limit") Integer limit, @Query("sort") String sort);

    /**
     * The count takes the same created filter as getNotifications but no paging or sort.
     */
    @GET("profiles/{id}/notifications/count")
    BaseApiResponse<Integer> getNotificationsCount(@Path("id") String profileId, @Query("created") String created);

    @GET("profiles/{id}/followers/count")
    BaseApiResponse<Integer> countFollowers(@Path("id") String profileId);

    /**
     * followers and following take the same arguments and differ only in path; page and limit are
     * always sent.
     */
    @GET("profiles/{id}/followers")
    BaseApiResponse<List<Profile>> followers(@Path("id") String profileId, @Query("page") int page, @Query("limit") int limit);

    @GET("profiles/{id}/following")
    BaseApiResponse<List<Profile>> following(@Path("id") String profileId, @Query("page") int page, @Query("limit") int limit);

    /** The profiles the profile blocks. */
    @GET("profiles/{id}/blocked")
    BaseApiResponse<List<Profile>> blockedUsers(@Path("id") String profileId, @Query("page") int page, @Query("limit") int limit);

    /** Both answer the blocker with its updated blocking list. */
    @POST("profiles/{id}/block/{other}")
    BaseApiResponse<BlockingResponse> blockUser(@Path("id") String profileId, @Path("other") String blocking);

    /**
     * The DELETE on the block path is the reverse of blockUser; other names the profile being
     * unblocked.
     */
    @DELETE("profiles/{id}/block/{other}")
    BaseApiResponse<BlockingResponse> unblockUser(@Path("id") String profileId, @Path("other") String blocking);

    /** The profile, the kind of entry and, for deleting, which entries. */
    class ProfileRequest {
        public String profileId;
        /**
         * The type is an ActivityApiType enum, while the calls above take their type segment as a
         * String, so it must be turned into that text before being passed on.
         */
        public ActivityApiType profileApiType;
        /**
         * referenceId fits the single refId segment of deleteParticular, and referenceIds fits the
         * repeated _id list of deleteParticularList.
         */
        public String referenceId;
        public List<String> referenceIds;
    }

    /**
     * It adds an ActivityPostBody to the shared fields; ProfileRequestUpdateMess has the same
     * shape but is a separate type.
     */
    class ProfileRequestActivity extends ProfileRequest {
        public ActivityApi.ActivityPostBody body;
    }

    /**
     * It adds an InviteBody to the shared profile fields.
     */
    class ProfileRequestInvite extends ProfileRequest {
        public InviteBody body;
    }

    class ProfileRequestUpdateMess extends ProfileRequest {
        public ActivityApi.ActivityPostBody body;
    }

    /**
     * This is the JSON body of updateAvatar, with the keys filename, description, mime and url;
     * the only constructor sets all four.
     */
    class UpdateAvatarRequest {
        @SerializedName("filename")
        public String filename;
        @SerializedName("description")
        public String description;
        @SerializedName("mime")
        public String mime;
        @SerializedName("url")
        public String url;

        public UpdateAvatarRequest(String filename, String description, String mime, String url) {
            this.filename = filename;
            this.description = description;
            this.mime = mime;
            this.url = url;
        }
    }

    /**
     * The two constructors fill different fields: one describes a file by name, mime and url, the
     * other wraps an existing Media. Any field the chosen constructor does not set stays null.
     */
    class UploadMediaActivityRequest {
        @SerializedName("filename")
        public String filename;
        @SerializedName("description")
        public String description;
        @SerializedName("type")
        public MediaTypeEnum type;
        @SerializedName("mime")
        public String mime;
        @SerializedName("url")
        public String url;
        @SerializedName("upload_type")
        public MediaUploadTypeEnum uploadType;
        @SerializedName("media")
        public Media media;

        /**
         * media stays null with this constructor.
         */
        public UploadMediaActivityRequest(String filename, String description, MediaTypeEnum type, String mime, String url,
                                          MediaUploadTypeEnum uploadType) {
            this.filename = filename;
            this.description = description;
            this.type = type;
            this.mime = mime;
            this.url = url;
            this.uploadType = uploadType;
        }

        /**
         * filename, description, mime and url stay null here.
         */
        public UploadMediaActivityRequest(Media media, MediaTypeEnum type, MediaUploadTypeEnum uploadType) {
            this.media = media;
            this.type = type;
            this.uploadType = uploadType;
        }
    }

    /**
     * The body has the single key type, holding the InviteType constant as Gson writes it.
     */
    class InviteBody {
        @SerializedName("type")
        public InviteType type;

        public InviteBody(InviteType type) {
            this.type = type;
        }
    }

    /**
     * Only the blocker key is read from the reply; Gson ignores any other keys in the data.
     */
    class BlockingResponse {
        @SerializedName("blocker")
        public Profile blocker;
    }

    /** Whose profiles, which page: the same request as the POI's. */
    class ProfilesRequest extends PoiApi.ProfilesRequest {
        /**
         * All three values go to the POI request unchanged, so the getters return exactly what was
         * given.
         */
        public ProfilesRequest(String targetId, int page, int limit) {
            super(targetId, page, limit);
        }
    }
}
