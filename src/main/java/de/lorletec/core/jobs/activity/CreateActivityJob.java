/*
 * Sends one new activity to the backend through ActivityService and posts the created UserActivity
 * in an OnCreateActivityEvent, reusing LSJob's run flow. The params carry the activity's type, its
 * target and related object, its text, its media and its distribution target. buildBody turns the
 * text, the media and the distribution target into the JSON request body.
 */
package de.lorletec.core.jobs.activity;

import com.google.gson.JsonObject;

import de.lorletec.api.ApiFactory;
import de.lorletec.api.enums.ActivityApiType;
import de.lorletec.api.enums.ObjectType;
import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.service.ActivityService;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.activity.event.OnCreateActivityEvent;
import de.lorletec.core.model.media.upload.MediaUploadContainer;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.utils.ApiUtils;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Creates an activity (post, comment, rating, ...) on the target or object its params name.
 */
public class CreateActivityJob extends LSJob<UserActivity> {

    /**
     * Set by the injection in LSJob.run, so fetchResult may only run after run has started.
     */
    @Inject
    ActivityService activityService;

    public CreateActivityJob(CreateActivityJobParams params) {
        super(params);
    }

    @Override
    protected BaseEventIdJobEvent<UserActivity> createEvent() {
        return new OnCreateActivityEvent(eventId);
    }

    @Override
    protected UserActivity fetchResult() {
        // The service receives the whole params object; the cast holds because the only
        // constructor takes CreateActivityJobParams.
        return activityService.create((CreateActivityJobParams) jobParams);
    }

    /** The activity: id is its target, relatedId the object it relates to (an act's object). */
    public static class CreateActivityJobParams extends JobParams {
        public ObjectType objectType;
        public ActivityApiType activityType;
        public String relatedId, distributionTarget, body;
        public long actReference;
        public MediaUploadContainer media;

        public CreateActivityJobParams(String eventId) {
            super(eventId);
        }

        /** The text, media and distribution target as the JSON body. */
        public RequestBody buildBody() {
            // Gson writes a null body, media or distribution target as JSON null rather than
            // leaving the key out.
            JsonObject o = new JsonObject();
            o.addProperty("body", body);
            // media is serialised with the shared ApiFactory.GSON, so the field names follow that
            // Gson's settings.
            o.add("media", ApiFactory.GSON.toJsonTree(media));
            o.addProperty("distribution_target", distributionTarget);
            return ApiUtils.toRequestBody(o, false);
        }

        @Override
        public CreateActivityJob createJob() {
            // Returns the concrete type, so a caller holding these params gets a CreateActivityJob
            // without a cast.
            return new CreateActivityJob(this);
        }
    }
}
