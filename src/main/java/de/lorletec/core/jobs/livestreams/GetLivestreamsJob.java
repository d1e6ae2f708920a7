package de.lorletec.core.jobs.livestreams;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.service.CourseService;
import de.lorletec.core.db.Settings;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.model.courses.Livestream;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads the active livestreams of active gyms that the params ask for, for the signed-in user and
 * the user's gym. A failed request gives a null result.
 */
public class GetLivestreamsJob extends LSJob<List<Livestream>> {

    @Inject
    CourseService courseService;

    @Inject
    Settings settings;

    public GetLivestreamsJob(GetLivestreamsJobParams jobParams) {
        super(jobParams);
    }

    @Override
    protected BaseEventIdJobEvent<List<Livestream>> createEvent() {
        // The event gets the job's page.
        return new OnGetLivestreamsEvent(page, eventId);
    }

    @Override
    protected List<Livestream> fetchResult() {
        // The constructor only accepts GetLivestreamsJobParams, so the cast holds for the params
        // passed in.
        GetLivestreamsJobParams params = (GetLivestreamsJobParams) jobParams;
        // poiId and profileId are read from settings when the job runs, not from the params, and
        // getUserData() must not return null here or this throws; running and upcoming also go as
        // their own arguments.
        return courseService.getLivestreamsList(params, settings.getUserData().poiId, params.running, params.upcoming,
                settings.profileId, true, true);
    }

    /**
     * Paged result of this job; posted with the job's page.
     */
    public static class OnGetLivestreamsEvent extends BaseEventIdJobEvent<List<Livestream>> {
        public OnGetLivestreamsEvent(int page, String eventId) {
            super(page, eventId);
        }
    }

    /** Filters of the list; a null one is not sent. */
    public static class GetLivestreamsJobParams extends JobParams {
        public String title;
        public Boolean featured;
        public String section;
        public String category;
        public String tag;
        /** A date filter such as "$gte:2024-01-01T00:00:00.000Z". */
        public String startFrom;
        public String query;
        public String gymId;
        public String projection;
        /**
         * Also handed to the service as its own argument beside the params.
         */
        public Boolean running;
        /**
         * Also handed to the service as its own argument beside the params.
         */
        public Boolean upcoming;

        public GetLivestreamsJobParams(String eventId) {
            super(eventId);
        }

        @Override
        public GetLivestreamsJob createJob() {
            return new GetLivestreamsJob(this);
        }
    }
}
