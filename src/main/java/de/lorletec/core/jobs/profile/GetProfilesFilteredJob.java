/*
 * Job that hands GetProfilesFilteredJobParams to ProfileService.filteredUsers and wraps the
 * returned Profile list in OnGetProfilesEvent with the job's page and event id. All filtering
 * happens in the service; the job and its params only carry the values. Each call to createJob
 * binds one params object to one new job.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.profile.event.OnGetProfilesEvent;
import de.lorletec.core.model.user.Profile;

import java.util.List;

import javax.inject.Inject;

/**
 * Searches the community's profiles by the filters of its params.
 */
public class GetProfilesFilteredJob extends LSJob<List<Profile>> {

    /**
     * Injected into the field; fetchResult dereferences it, so injection must happen before the
     * job runs.
     */
    @Inject
    ProfileService profileService;

    public GetProfilesFilteredJob(GetProfilesFilteredJobParams params) {
        super(params);
    }

    @Override
    protected BaseEventIdJobEvent<List<Profile>> createEvent() {
        return new OnGetProfilesEvent(page, eventId);
    }

    @Override
    protected List<Profile> fetchResult() {
        return profileService.filteredUsers((GetProfilesFilteredJobParams) jobParams);
    }

    /** Each filter is sent as it is; null leaves it out. */
    public static class GetProfilesFilteredJobParams extends JobParams {
        public String idFilter;
        public String profileName;
        public String searchText;
        public String ageFilter;
        public String country;
        public String city;
        public String regionFilter;
        public String gender;
        public String statusFilter;
        public String lookingFor;
        public String createdAfter;
        public String createdBefore;
        /**
         * The only boxed Boolean filter: null, true and false are three distinct values here.
         */
        public Boolean withAttachmentOnly;
        public String poiFilter;
        public String gymFilter;
        public String sort;

        public GetProfilesFilteredJobParams(String eventId) {
            super(eventId);
        }

        @Override
        public GetProfilesFilteredJob createJob() {
            return new GetProfilesFilteredJob(this);
        }
    }
}
