/*
 * Retrofit declarations for activities: creating, listing, counting, hiding, saving, reporting,
 * updating and deleting them. Activities are addressed either by target and type or by object type
 * and id, and shout-outs have a route of their own. The nested body classes are written out by the
 * converter as request bodies, while ActivityRequest is not a parameter of any method here and
 * only gathers values for callers. Overloads that share a path differ in body type or query
 * parameters, and Retrofit leaves out any query parameter passed as null, so optional filters are
 * boxed types.
 */
package de.lorletec.core.api.interfaces;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.enums.ActivityApiType;
import de.lorletec.api.enums.ObjectType;
import de.lorletec.api.responses.BaseApiResponse;
import de.lorletec.core.model.PatchModel;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.media.MediaContainer;
import de.lorletec.core.model.media.MediaTypeEnum;
import de.lorletec.core.model.media.MediaUploadTypeEnum;
import de.lorletec.core.model.media.upload.MediaUploadContainer;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.core.model.useractivity.UserActivityGFitSimple;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Activities (posts, comments, ratings, ...): those of a target under activities/target/{target}/{type},
 * those of an object under activities/object/{objectType}/{id}.
 */
public interface ActivityApi {

    /** A post: its text and attached media. */
    class ActivityPostBody {
        /**
         * Post text, written under the JSON key body.
         */
        @SerializedName("body")
        public String body;

        /**
         * Attached media, written under the key media.
         */
        @SerializedName("media")
        public MediaUploadContainer media;
    }

    /** Which activities: of a target, or of an object when the object type is set. */
    class ActivityRequest {
        public ObjectType objectType;
        public String targetId;
        public ActivityApiType activityApiType;
        /**
         * Optional filters and links; the constructor fills only the three addressing fields, so
         * these stay null until a caller sets them.
         */
        public Integer status;
        public String owner;
        public String referenceId;
        /**
         * Post content for create calls; it is not set by the constructor.
         */
        public ActivityPostBody body;

        public ActivityRequest(ObjectType objectType, String targetId, ActivityApiType activityApiType) {
            this.objectType = objectType;
            this.targetId = targetId;
            this.activityApiType = activityApiType;
        }

        /**
         * Plain getters that do no copying and supply no defaults, so each may return null.
         */
        public ObjectType getObjectType() {
            return objectType;
        }

        public String getTargetId() {
            return targetId;
        }

        public ActivityApiType getActivityApiType() {
            return activityApiType;
        }

        public Integer getStatus() {
            return status;
        }

        public String getOwner() {
            return owner;
        }

        public String getReferenceId() {
            return referenceId;
        }

        public ActivityPostBody getBody() {
            return body;
        }
    }

    /** JSON Patch operations on an activity or post. */
    class ActivityPatchBody extends ArrayList<PatchModel> {
    }

    /** A shout-out: its text, place and medium. */
    class AddShoutoutsMediaBody {
        @SerializedName("user")
        String user;
        @SerializedName("location")
        String location;
        /**
         * The Java field description is written under the JSON key body.
         */
        @SerializedName("body")
        String description;
        /**
         * Video and photo go as URLs, apart from the media container.
         */
        @SerializedName("video_url")
        String video;
        @SerializedName("photo_url")
        String photo;
        @SerializedName("media")
        MediaContainer media;
        @SerializedName("media_type")
        MediaTypeEnum mediaType;
        @SerializedName("upload_type")
        MediaUploadTypeEnum uploadType;
        /**
         * Id of a medium that has already been uploaded.
         */
        @SerializedName("media_id")
        String mediaId;

        /**
         * Delegates with a null photo, so media stays unset, then fills the text and URL fields;
         * for example, a photo URL with a media type yields photo_url plus media_type and no media
         * object.
         */
        public AddShoutoutsMediaBody(String user, String location, String description, String video, String photo,
                                     MediaTypeEnum mediaType, MediaUploadTypeEnum uploadType, String mediaId) {
            this(null, mediaType, uploadType, mediaId);
            this.user = user;
            this.location = location;
            this.description = description;
            this.video = video;
            this.photo = photo;
        }

        /**
         * Wraps a non-null photo in a new MediaContainer; with a null photo, only the type, upload
         * type and id fields are set.
         */
        public AddShoutoutsMediaBody(Media photo, MediaTypeEnum mediaType, MediaUploadTypeEnum uploadType, String mediaId) {
            if (photo != null) {
                media = new MediaContainer();
                media.photo = photo;
            }
            this.mediaType = mediaType;
            this.uploadType = uploadType;
            this.mediaId = mediaId;
        }
    }

    /**
     * Creates an activity on a target given as a query parameter; the raw RequestBody lets the
     * caller pick the content type.
     */
    @POST("activities")
    BaseApiResponse<UserActivity> create(@Body RequestBody body, @Query("target") String target, @Query("user") String uid);

    /**
     * Target route with a prebuilt RequestBody.
     */
    @POST("activities/target/{t}/{type}")
    BaseApiResponse<UserActivity> create(@Body RequestBody body, @Path("t") String target, @Path("type") String type,
            @Query("related") String related, @Query("user") String uid);

    /**
     * Same target route, with an ActivityPostBody that the converter serializes.
     */
    @POST("activities/target/{t}/{type}")
    BaseApiResponse<UserActivity> create(@Body ActivityPostBody body, @Path("t") String target, @Path("type") String type,
            @Query("related") String related, @Query("user") String uid);

    /**
     * Object route fixed to the act type; the reference goes as a long query value, for example
     * reference=42.
     */
    @POST("activities/object/act/{id}")
    BaseApiResponse<UserActivity> create(@Body RequestBody body, @Path("id") String relatedId, @Query("reference") long actReference);

    /**
     * Object route, with the object type and id in the path and the activity type as a query
     * value.
     */
    @POST("activities/object/{ot}/{id}")
    BaseApiResponse<UserActivity> create(@Body RequestBody body, @Path("ot") String ot, @Path("id") String id, @Query("type") String type,
            @Query("related") String related, @Query("user") String uid);

    /**
     * Same object route, taking an ActivityPostBody.
     */
    @POST("activities/object/{ot}/{id}")
    BaseApiResponse<UserActivity> create(@Body ActivityPostBody body, @Path("ot") String ot, @Path("id") String id,
            @Query("type") String type, @Query("related") String related, @Query("user") String uid);

    /**
     * Posts to the no_project sub-path of the object route, with the same query parameters.
     */
    @POST("activities/object/{ot}/{id}/no_project")
    BaseApiResponse<UserActivity> create_no_project(@Body RequestBody body, @Path("ot") String ot, @Path("id") String id,
            @Query("type") String type, @Query("related") String related, @Query("user") String uid);

    /**
     * Pages with start and limit; any boxed filter left null is dropped from the URL.
     */
    @GET("activities/target/{t}/{type}")
    BaseApiResponse<List<UserActivity>> getList(@Path("t") String target, @Path("type") String type, @Query("status") Integer status,
            @Query("start") Integer start, @Query("limit") Integer limit, @Query("with_flags") Boolean withFlags, @Query("sort") String sort,
            @Query("fields") String fields);

    /**
     * Both overloads on this route differ only in expand, Boolean here and String below; Retrofit
     * writes either as text, for example expand=true.
     */
    @GET("activities/object/{ot}/{id}")
    BaseApiResponse<List<UserActivity>> getList(@Path("ot") String ot, @Path("id") String id, @Query("type") String type,
            @Query("status") Integer status, @Query("start") Integer start, @Query("limit") Integer limit,
            @Query("with_flags") Boolean withFlags, @Query("populate") String populate, @Query("expand") Boolean expand,
            @Query("sort") String sort, @Query("q") String query, @Query("fields") String fields, @Query("target") String target);

    @GET("activities/object/{ot}/{id}")
    BaseApiResponse<List<UserActivity>> getList(@Path("ot") String ot, @Path("id") String id, @Query("type") String type,
            @Query("status") Integer status, @Query("start") Integer start, @Query("limit") Integer limit,
            @Query("with_flags") Boolean withFlags, @Query("populate") String populate, @Query("expand") String expand,
            @Query("sort") String sort, @Query("q") String query, @Query("fields") String fields, @Query("target") String target);

    /**
     * Lists activities across targets, filtered by the target's type and status instead of by
     * path.
     */
    @GET("activities")
    BaseApiResponse<List<UserActivity>> getListTarget(@Query("target") String target, @Query("target_type") String targetType,
            @Query("target_status") Integer targetStatus, @Query("start") Integer start, @Query("limit") Integer limit,
            @Query("populate") String populate, @Query("expand") String expand, @Query("sort") String sort, @Query("fields") String fields);

    /**
     * Object-type listing without an id, narrowed by reference and reference_type.
     */
    @GET("activities/object/{ot}")
    BaseApiResponse<List<UserActivity>> getListNoId(@Path("ot") String ot, @Query("type") String type, @Query("status") Integer status,
            @Query("reference") String reference, @Query("reference_type") String referenceType, @Query("start") Integer start,
            @Query("limit") Integer limit, @Query("with_flags") Boolean withFlags, @Query("populate") String populate,
            @Query("expand") String expand, @Query("sort") String sort, @Query("q") String query, @Query("fields") String fields);

    /**
     * Activities of one owner on one target, with no paging parameters.
     */
    @GET("activities")
    BaseApiResponse<List<UserActivity>> getForTarget(@Query("target") String target, @Query("owner") String owner);

    /**
     * The first activity of the object, from the first sub-path.
     */
    @GET("activities/object/{ot}/{id}/first")
    BaseApiResponse<UserActivity> get(@Path("ot") String ot, @Path("id") String id);

    /**
     * One activity of the given type on the object, still accepting list-style paging and a
     * reference filter.
     */
    @GET("activities/object/{ot}/{id}/{type}")
    BaseApiResponse<UserActivity> getActivity(@Path("ot") String ot, @Path("id") String id, @Path("type") String type,
            @Query("status") Integer status, @Query("start") Integer start, @Query("limit") Integer limit,
            @Query("with_flags") Boolean withFlags, @Query("sort") String sort, @Query("fields") String fields,
            @Query("reference") String reference);

    /**
     * A single comment addressed by its id under the object and type.
     */
    @GET("activities/object/{ot}/{id}/{type}/{commentId}")
    BaseApiResponse<UserActivity> getActivityComment(@Path("ot") String ot, @Path("id") String id, @Path("type") String type,
            @Path("commentId") String commentId);

    /**
     * The Java signature takes type before id while the path puts id before type; Retrofit binds
     * by name, so the URL comes out right, but callers pass type second.
     */
    @GET("activities/object/{ot}/{id}/{type}/count")
    BaseApiResponse<Integer> getCount(@Path("ot") String ot, @Path("type") String type, @Path("id") String id);

    /**
     * Same route as getList, but with_flags is a primitive boolean and so is always sent.
     */
    @GET("activities/object/{ot}/{id}")
    BaseApiResponse<List<UserActivity>> getRatings(@Path("ot") String ot, @Path("id") String id, @Query("type") String type,
            @Query("status") Integer status, @Query("start") Integer start, @Query("limit") Integer limit,
            @Query("with_flags") boolean withFlags, @Query("sort") String sort, @Query("fields") String fields);

    /**
     * The orderBy value is sent as sort, for example -created.
     */
    @GET("activities")
    BaseApiResponse<List<UserActivity>> getActivitiesByType(@Query("type") String type, @Query("sort") String orderBy,
            @Query("status") Integer status, @Query("start") Integer start);

    /**
     * This and getUploadedMedia send the same query keys; only the type value passed in tells them
     * apart.
     */
    @GET("activities")
    BaseApiResponse<List<UserActivity>> getAttendedMedia(@Query("type") String type, @Query("owner") String uid,
            @Query("start") Integer start, @Query("limit") Integer limit);

    @GET("activities")
    BaseApiResponse<List<UserActivity>> getUploadedMedia(@Query("type") String type, @Query("owner") String uid,
            @Query("start") Integer start, @Query("limit") Integer limit);

    /**
     * Sort is fixed in the path and Retrofit appends type, lang, start and limit after it;
     * getLastPicturesByLang sends the very same request.
     */
    @GET("activities?sort=-created")
    BaseApiResponse<List<UserActivity>> getLastPictures(@Query("type") String type, @Query("lang") String lang,
            @Query("start") Integer start, @Query("limit") Integer limit);

    @GET("activities?sort=-created")
    BaseApiResponse<List<UserActivity>> getLastPicturesByLang(@Query("type") String type, @Query("lang") String lang,
            @Query("start") Integer start, @Query("limit") Integer limit);

    /**
     * Type and sort are fixed; the end argument is sent as limit, so it is a count, for example
     * start=20 with end=10 gives start=20&limit=10.
     */
    @GET("activities?type=upload&sort=-created")
    BaseApiResponse<List<UserActivity>> getNewestMemberStuff(@Query("start") int start, @Query("limit") int end);

    /**
     * Same as the newest feed, but ordered by -rating instead of -created.
     */
    @GET("activities?type=upload&sort=-rating")
    BaseApiResponse<List<UserActivity>> getBestMemberStuff(@Query("start") int start, @Query("limit") int end);

    /**
     * The target id and object type go under the keys target and objectType, and results map to
     * the slimmer UserActivityGFitSimple.
     */
    @GET("activities")
    BaseApiResponse<List<UserActivityGFitSimple>> getGoogleFitImportedActivities(@Query("target") String objectId,
            @Query("objectType") String objectType);

    /**
     * Fetch by id alone; the overload below adds field selection, populate, expand and flags.
     */
    @GET("activities/{id}")
    BaseApiResponse<UserActivity> getById(@Path("id") String id);

    @GET("activities/{id}")
    BaseApiResponse<UserActivity> getById(@Path("id") String id, @Query("fields") String fields, @Query("populate") String populate,
            @Query("expand") String expand, @Query("with_flags") Boolean withFlags);

    /**
     * Saved posts of a user, typed as ArrayList rather than List.
     */
    @GET("activities/saved/{uid}")
    BaseApiResponse<ArrayList<UserActivity>> getSavedPosts(@Path("uid") String uid, @Query("start") Integer start,
            @Query("limit") Integer limit);

    /**
     * Shout-outs use their own route with an AddShoutoutsMediaBody.
     */
    @POST("shoutouts")
    BaseApiResponse<UserActivity> addShoutoutsPhoto(@Body AddShoutoutsMediaBody body);

    /**
     * Uses the same end-as-limit naming as the member feeds.
     */
    @GET("shoutouts?sort=-created")
    BaseApiResponse<List<UserActivity>> getShoutOutsHomeScreen(@Query("start") int start, @Query("limit") int end);

    /**
     * Hiding and saving are set by POST and cleared by DELETE on the same path; Void answers carry
     * only the envelope's code and message.
     */
    @POST("activities/{id}/hidden")
    BaseApiResponse<Void> hidePost(@Path("id") String id);

    @DELETE("activities/{id}/hidden")
    BaseApiResponse<Void> unhidePost(@Path("id") String id);

    /**
     * Reports have no DELETE counterpart in this interface.
     */
    @POST("activities/{id}/reports")
    BaseApiResponse<Void> reportPost(@Path("id") String id);

    @POST("activities/{id}/saved")
    BaseApiResponse<Void> savePost(@Path("id") String id);

    @DELETE("activities/{id}/saved")
    BaseApiResponse<Void> unsavePost(@Path("id") String id);

    /**
     * PUT sends a raw body, while the PATCH below sends the JSON Patch list of an
     * ActivityPatchBody.
     */
    @PUT("activities/{id}")
    BaseApiResponse<UserActivity> update(@Path("id") String id, @Body RequestBody body);

    @PATCH("activities/{id}")
    BaseApiResponse<UserActivity> updateActivity(@Path("id") String id, @Body ActivityPatchBody body);

    /**
     * Deletes one activity by id; the overload below deletes through the object route.
     */
    @DELETE("activities/{id}")
    BaseApiResponse<Void> delete(@Path("id") String id);

    @DELETE("activities/object/{ot}/{id}")
    BaseApiResponse<Void> delete(@Path("ot") String ot, @Path("id") String id);

    /**
     * Deletes by target and type; the deleteParticular variants add a reference segment to single
     * one out.
     */
    @DELETE("activities/target/{t}/{type}")
    BaseApiResponse<Void> deleteByReference(@Path("t") String target, @Path("type") String type);

    @DELETE("activities/object/{ot}/{id}/{type}")
    BaseApiResponse<Void> deleteByReference(@Path("ot") String ot, @Path("id") String id, @Path("type") String type);

    @DELETE("activities/target/{t}/{type}/{reference}")
    BaseApiResponse<Void> deleteParticular(@Path("t") String target, @Path("type") String type, @Path("reference") String reference);

    @DELETE("activities/object/{ot}/{id}/{type}/{reference}")
    BaseApiResponse<Void> deleteParticular(@Path("ot") String ot, @Path("id") String id, @Path("type") String type,
            @Path("reference") String reference);
}
