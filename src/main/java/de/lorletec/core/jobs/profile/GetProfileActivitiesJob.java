/*
 * Job that loads UserActivity lists from ProfileService and wraps them in the shared
 * OnGetActivitiesEvent with the job's page and event id. The params' personal flag, read in
 * fetchResult, decides which of two service calls runs. Both calls receive the same params object,
 * so the filter fields travel with either choice.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.activity.event.OnGetActivitiesEvent;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads a page of a profile's own activities, or of its personal stream when the params ask for it.
 */
public class GetProfileActivitiesJob extends LSJob<List<UserActivity>> {

    @Inject
    ProfileService profileService;

    public GetProfileActivitiesJob(GetProfileActivitiesParams params) {
        super(params);
    }

    @Override
    protected BaseEventIdJobEvent<List<UserActivity>> createEvent() {
        return new OnGetActivitiesEvent(page, eventId);
    }

    @Override
    protected List<UserActivity> fetchResult() {
        // personal is a primitive boolean that defaults to false, so params left untouched go to
        // getProfileStream. Only personal = true switches to getPersonalStream.
        GetProfileActivitiesParams p = (GetProfileActivitiesParams) jobParams;
        return p.personal ? profileService.getPersonalStream(p) : profileService.getProfileStream(p);
    }

    public static class GetProfileActivitiesParams extends JobParams {
        /** The personal stream (what the profile follows) instead of the profile's own activities. */
        public boolean personal;
        public String personalFilter;
        /**
         * Boxed, so besides true and false it can also be null, a third state.
         */
        public Boolean includeHidden;
        public String exclude;
        public String from;
        public String to;
        public String sort;
        public String executeAt;

        public GetProfileActivitiesParams(String eventId) {
            super(eventId);
        }

        @Override
        public GetProfileActivitiesJob createJob() {
            return new GetProfileActivitiesJob(this);
        }
    }
}
