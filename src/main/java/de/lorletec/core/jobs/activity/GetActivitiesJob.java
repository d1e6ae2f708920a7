/*
 * Fetches one page of activities through ActivityService and posts the list in an
 * OnGetActivitiesEvent, reusing LSJob's run flow. The params choose the target or the reference
 * object, the activity and object types, and the sorting, status and query filters.
 */
package de.lorletec.core.jobs.activity;

import de.lorletec.api.enums.ActivityApiType;
import de.lorletec.api.enums.ObjectType;
import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.service.ActivityService;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.activity.event.OnGetActivitiesEvent;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads the activities of a target, or of an object (by id, or by reference without one).
 */
public class GetActivitiesJob extends LSJob<List<UserActivity>> {

    @Inject
    ActivityService activityService;

    public GetActivitiesJob(GetActivitiesJobParams params) {
        super(params);
    }

    @Override
    protected BaseEventIdJobEvent<List<UserActivity>> createEvent() {
        // The event gets the page copied from the params (1 unless it was changed), along with the
        // eventId.
        return new OnGetActivitiesEvent(page, eventId);
    }

    @Override
    protected List<UserActivity> fetchResult() {
        // The cast holds because the only constructor takes GetActivitiesJobParams. Paging,
        // filters and the choice of target come from these params alone.
        return activityService.getActivities((GetActivitiesJobParams) jobParams);
    }

    public static class GetActivitiesJobParams extends JobParams {
        public String target, targetType, sort, referenceId, referenceType, query;
        public Integer targetStatus, start, status;
        public ObjectType objectType;
        public ActivityApiType activityType;

        public GetActivitiesJobParams(String eventId) {
            super(eventId);
        }

        @Override
        public GetActivitiesJob createJob() {
            return new GetActivitiesJob(this);
        }
    }
}
