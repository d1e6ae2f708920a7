/*
 * Wraps the injected ActivityApi client so callers get unwrapped results: each public method ends
 * in one API call and returns that response's data or result field, or nothing for actions such as
 * hide, save or report. Request and job parameter objects are inspected to choose which endpoint
 * overload to call, mainly by whether an object type, activity type, reference id, target or id is
 * present. The only state is the API reference, so calls need no particular order. The only
 * post-processing is picking the first list element, turning a null count into 0 and a missing
 * comment into an empty string.
 */
package de.lorletec.core.api.service;

import de.lorletec.api.enums.ActivityApiType;
import de.lorletec.api.enums.ObjectType;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.activity.CreateActivityJob;
import de.lorletec.core.jobs.activity.GetActivitiesJob;
import de.lorletec.core.model.Sort;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.media.MediaTypeEnum;
import de.lorletec.core.model.media.MediaUploadTypeEnum;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.core.model.useractivity.UserActivityGFitSimple;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class ActivityService {

    /**
     * Position of the element that get returns when the target lookup yields a list.
     */
    private static final int FIRST_MATCH_INDEX = 0;

    private final ActivityApi activityApi;

    @Inject
    public ActivityService(ActivityApi activityApi) {
        this.activityApi = activityApi;
    }

    /**
     * Shared by getListWithFlags and getListWithoutFlags, which differ only in passing true or
     * null as withStatus. With no object type it calls the target-only overload. Otherwise it
     * calls the object-scoped overload with the fixed literal "owner" and true, and leaves the
     * trailing optional arguments null.
     */
    private List<UserActivity> getList(ActivityApi.ActivityRequest params,
                                       Integer startIndex, Integer endIndex, Boolean withStatus, String sort) {
        if (params.getObjectType() == null) {
            return activityApi.getList(
                    params.getTargetId(),
                    params.getActivityApiType().getName(),
                    params.getStatus(),
                    startIndex,
                    endIndex, withStatus, sort, null).data;
        }
        return activityApi.getList(params.getObjectType().getName(), params.getTargetId(),
                params.getActivityApiType().getName(),
                params.getStatus(),
                startIndex,
                endIndex,
                withStatus,
                "owner",
                true, sort, null, null, null)
                .data;
    }

    /**
     * Builds the upload body from separate fields. The overload taking a Media object builds it
     * from that object instead, and both post to addShoutoutsPhoto.
     */
    public void addShoutoutsMedia(String userId, String location, String description, String video, String photo,
                                  MediaTypeEnum mediaType, MediaUploadTypeEnum uploadTypeEnum, String mediaId) {
        activityApi.addShoutoutsPhoto(
                new ActivityApi.AddShoutoutsMediaBody(userId, location, description, video, photo,
                        mediaType, uploadTypeEnum, mediaId));
    }

    /**
     * The uid is sent only when an object type is present. With no object type, both trailing
     * arguments are null.
     */
    public UserActivity create(ActivityApi.ActivityRequest params, String uid) {
        if (params.getObjectType() == null) {
            return activityApi.create(params.getBody(),
                    params.getTargetId(),
                    params.getActivityApiType().getName(), null, null).data;
        }
        return activityApi.create(params.getBody(),
                params.getObjectType().getName(),
                params.getTargetId(),
                params.getActivityApiType().getName(),
                null, uid).data;
    }

    public void delete(String uid, String activityId) {
        activityApi.delete(uid, activityId);
    }

    /**
     * With no object type, it fetches the target's activities for the given owner and returns the
     * first one, or null for an empty list. With an object type, the single-object endpoint
     * returns the activity directly.
     */
    public UserActivity get(ActivityApi.ActivityRequest params) {
        if (params.getObjectType() == null) {
            List<UserActivity> list = activityApi.getForTarget(params.getTargetId(),
                    params.getOwner()).data;
            return list.isEmpty() ? null : list.get(FIRST_MATCH_INDEX);
        }
        return activityApi.get(params.getObjectType().getName(), params.getTargetId()).data;
    }

    /**
     * The checks run in priority order. A non-empty target wins over everything and uses
     * targetType and targetStatus. Next, a null objectType lists by id alone. Next, an empty id
     * uses the reference filters. Otherwise the object-scoped list is used. Only the getListNoId
     * branch forwards params.status; the id-only and object-scoped branches send null for status.
     */
    public List<UserActivity> getActivities(GetActivitiesJob.GetActivitiesJobParams params) {
        if (!Empty.isEmpty(params.target)) {
            return activityApi.getListTarget(params.target,
                    params.targetType,
                    params.targetStatus,
                    params.start,
                    params.limit,
                    params.populate,
                    params.expand,
                    params.sort,
                    params.fields).data;
        }
        if (params.objectType == null) {
            return activityApi.getList(params.id,
                    params.activityType.getName(),
                    null,
                    params.start,
                    params.limit,
                    params.withFlags,
                    params.sort,
                    params.fields).data;
        }
        if (Empty.isEmpty(params.id)) {
            return activityApi.getListNoId(params.objectType.getName(),
                    params.activityType.getName(),
                    params.status,
                    params.referenceId,
                    params.referenceType,
                    params.start,
                    params.limit,
                    params.withFlags,
                    params.populate,
                    params.expand,
                    params.sort,
                    params.query,
                    params.fields).data;
        }
        // Only RATINGS requests send the literal "-true" as the final argument; every other
        // activity type sends null.
        String target = null;
        if (params.activityType == ActivityApiType.RATINGS) {
            target = "-true";
        }
        return activityApi.getList(params.objectType.getName(),
                params.id,
                params.activityType.getName(),
                null,
                params.start,
                params.limit,
                params.withFlags,
                params.populate,
                params.expand,
                params.sort,
                params.query,
                params.fields,
                target).data;
    }

    public List<UserActivity> getActivitiesByType(ActivityApiType type, String orderBy, Integer status, Integer startIndex) {
        return activityApi.getActivitiesByType(type.getName(), orderBy, status, startIndex).data;
    }

    /**
     * Unlike getActivities, there is no branching, so objectType and activityType must both be
     * non-null. The value is read from the response's result field rather than data.
     */
    public UserActivity getActivity(GetActivitiesJob.GetActivitiesJobParams params) {
        return activityApi.getActivity(params.objectType.getName(),
                params.id,
                params.activityType.getName(),
                null,
                params.start,
                params.limit,
                params.withFlags,
                params.sort,
                params.fields,
                params.referenceId).result;
    }

    public String getActivityComment(ObjectType objectType,
                                     ActivityApiType activityType,
                                     String objectId,
                                     String commentId) {
        // When no activity matches, the result is an empty string rather than null. A found
        // activity's body is returned as it is.
        UserActivity comment = activityApi.getActivityComment(objectType.getName(), objectId,
                activityType.getName(), commentId).data;
        if (comment == null) {
            return "";
        }
        return comment.getBody();
    }

    public List<UserActivity> getAttendedMedia(String uid, Integer startIndex, Integer limit) {
        return activityApi.getAttendedMedia(ActivityApiType.ATTEND.getName(),
                uid,
                startIndex,
                limit).data;
    }

    public UserActivity getById(final String activityId) {
        return activityApi.getById(activityId).data;
    }

    public int getCount(ObjectType objectType, ActivityApiType activityType, String objectId) {
        Integer count = activityApi.getCount(objectType.getName(), activityType.getName(), objectId).data;
        // A null count in the response becomes 0, so callers never unbox null.
        return count != null ? count : 0;
    }

    public List<UserActivityGFitSimple> getGoogleFitImportedActivities(
            final String objectId, final String objectType) {
        return activityApi.getGoogleFitImportedActivities(objectId, objectType).data;
    }

    public List<UserActivity> getLastPictures(Integer startIndex, Integer limit) {
        // Always requests the ATTEND type with the fixed string "de"; getLastPicturesByTargetQuery
        // lets the caller choose that value.
        return activityApi.getLastPictures(ActivityApiType.ATTEND.getName(), "de", startIndex, limit).data;
    }

    // targetQuery is passed as the language filter
    public List<UserActivity> getLastPicturesByTargetQuery(Integer startIndex, String targetQuery, Integer limit) {
        return activityApi.getLastPicturesByLang(ActivityApiType.ATTEND.getName(), targetQuery, startIndex, limit).data;
    }

    public List<UserActivity> getListWithFlags(ActivityApi.ActivityRequest params, Integer startIndex, Integer endIndex) {
        // Defaults the sort to Sort.UPDATED_DESC and delegates to the four-argument overload,
        // which sends withStatus as true.
        return getListWithFlags(params, startIndex, endIndex, Sort.UPDATED_DESC.getValue());
    }

    public List<UserActivity> getListWithoutFlags(ActivityApi.ActivityRequest params,
                                                  Integer startIndex,
                                                  Integer endIndex,
                                                  String sort) {
        // Passes null rather than false for withStatus.
        return getList(params, startIndex, endIndex, null, sort);
    }

    public List<UserActivity> getMemberStuff(int start, int end, boolean newest) {
        // A true value selects the newest-member endpoint and false selects the best-member
        // endpoint. Both take the same start and end bounds.
        if (newest) {
            return activityApi.getNewestMemberStuff(start, end).result;
        } else {
            return activityApi.getBestMemberStuff(start, end).result;
        }
    }

    public List<UserActivity> getRatings(ActivityApi.ActivityRequest params,
                                         Integer startIndex,
                                         Integer endIndex,
                                         String sort) {
        // Unlike getList, there is no null check here, so the request must carry an object type.
        // withStatus is fixed to false.
        return activityApi.getRatings(params.getObjectType().getName(),
                params.getTargetId(),
                params.getActivityApiType().getName(),
                params.getStatus(),
                startIndex,
                endIndex,
                false,
                sort,
                null).data;
    }

    public ArrayList<UserActivity> getSaved(String uid, Integer startIndex, Integer limit) {
        // Returns the response's result field directly as an ArrayList.
        return activityApi.getSavedPosts(uid, startIndex, limit).result;
    }

    public List<UserActivity> getShoutOutsHomeScreen(int start, int end) {
        return activityApi.getShoutOutsHomeScreen(start, end).result;
    }

    public List<UserActivity> getUploadedMedia(String uid, Integer startIndex, Integer limit) {
        return activityApi.getUploadedMedia(ActivityApiType.UPLOAD.getName(),
                uid,
                startIndex,
                limit).data;
    }

    public void hide(String activityId) {
        activityApi.hidePost(activityId);
    }

    public void report(String activityId) {
        activityApi.reportPost(activityId);
    }

    public void save(String activityId) {
        activityApi.savePost(activityId);
    }

    public void unSave(String activityId) {
        activityApi.unsavePost(activityId);
    }

    public void unhide(String activityId) {
        activityApi.unhidePost(activityId);
    }

    public UserActivity update(String activityId, RequestBody body) {
        return activityApi.update(activityId, body).data;
    }

    public boolean updateActivity(String activityId, ActivityApi.ActivityPatchBody body) {
        // Success is judged only by a non-null response; the response's content is ignored.
        return activityApi.updateActivity(activityId, body) != null;
    }

    public void addShoutoutsMedia(Media photoMedia, MediaTypeEnum mediaTypeEnum,
                                  MediaUploadTypeEnum uploadTypeEnum, String mediaId) {
        activityApi.addShoutoutsPhoto(
                new ActivityApi.AddShoutoutsMediaBody(photoMedia,
                        mediaTypeEnum,
                        uploadTypeEnum,
                        mediaId));
    }

    /**
     * The activity type decides the scope. When it is null, the whole target is deleted. When it
     * is set and there is no reference id, deleteByReference removes by type. When both are set,
     * deleteParticular removes one entry. In each case the object type, if present, is passed as
     * an extra leading argument. For example, a type set, an empty reference id and a null object
     * type call deleteByReference(targetId, typeName).
     */
    public void delete(ActivityApi.ActivityRequest activityRequest) {
        if (activityRequest.getActivityApiType() == null) {
            if (activityRequest.getObjectType() == null) {
                activityApi.delete(activityRequest.getTargetId());
            } else {
                activityApi.delete(activityRequest.getObjectType().getName(),
                        activityRequest.getTargetId());
            }
        } else {
            if (Empty.isEmpty(activityRequest.getReferenceId())) {
                if (activityRequest.getObjectType() == null) {
                    activityApi.deleteByReference(activityRequest.getTargetId(),
                            activityRequest.getActivityApiType().getName());
                } else {
                    activityApi.deleteByReference(activityRequest.getObjectType().getName(),
                            activityRequest.getTargetId(),
                            activityRequest.getActivityApiType().getName());
                }
            } else {
                if (activityRequest.getObjectType() == null) {
                    activityApi.deleteParticular(activityRequest.getTargetId(),
                            activityRequest.getActivityApiType().getName(),
                            activityRequest.getReferenceId());
                } else {
                    activityApi.deleteParticular(activityRequest.getObjectType().getName(),
                            activityRequest.getTargetId(),
                            activityRequest.getActivityApiType().getName(),
                            activityRequest.getReferenceId());
                }
            }
        }
    }

    public UserActivity getById(JobParams params) {
        // Unlike getById(String), this overload forwards field selection, populate, expand and
        // withFlags, and reads result instead of data.
        return activityApi.getById(params.id, params.fields, params.populate, params.expand, params.withFlags).result;
    }

    public List<UserActivity> getListWithFlags(ActivityApi.ActivityRequest params, Integer startIndex, Integer endIndex, String sort) {
        return getList(params, startIndex, endIndex, true, sort);
    }

    /**
     * The branches are tried in order. A null objectType posts by id, adding the type and
     * relatedId only when an activity type exists. ObjectType.ACT ignores id and posts to
     * relatedId with actReference. A non-empty distributionTarget uses create_no_project. Any
     * other case uses the object-scoped create. In the last two branches a null activityType is
     * sent as a null name.
     */
    public UserActivity create(CreateActivityJob.CreateActivityJobParams params) {
        if (params.objectType == null) {
            if (params.activityType == null) {
                return activityApi.create(params.buildBody(),
                        params.id, null).data;
            } else {
                return activityApi.create(params.buildBody(),
                        params.id,
                        params.activityType.getName(),
                        params.relatedId, null).data;
            }
        } else if (params.objectType == ObjectType.ACT) {
            return activityApi.create(params.buildBody(),
                    params.relatedId,
                    params.actReference).data;
        } else if (!Empty.isEmpty(params.distributionTarget)) {
            return activityApi.create_no_project(params.buildBody(),
                    params.objectType.getName(),
                    params.id,
                    params.activityType != null ? params.activityType.getName() : null,
                    params.relatedId, null).data;
        } else {
            return activityApi.create(params.buildBody(),
                    params.objectType.getName(),
                    params.id,
                    params.activityType != null ? params.activityType.getName() : null,
                    params.relatedId, null).data;
        }
    }
}
