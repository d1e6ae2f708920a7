/*
 * Job that passes its whole params object to PoiService and returns the list of UserActivity it
 * gets back, wrapped in a PoiPhotosAndTagsEvent. A caller fills GetPoiPhotosAndTagsJobParams and
 * then calls createJob, which binds those params to a new job. The fields page, eventId and
 * jobParams come from the LSJob base and are only read here.
 */
package de.lorletec.core.jobs.poi;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.service.PoiService;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads a page of the activities in which a POI is tagged.
 */
public class GetPoiPhotosAndTagsJob extends LSJob<List<UserActivity>> {

    /**
     * Field-injected, so it stays null until the injector runs; fetchResult dereferences it and
     * must not run before injection.
     */
    @Inject
    PoiService poiService;

    public GetPoiPhotosAndTagsJob(GetPoiPhotosAndTagsJobParams jobParams) {
        super(jobParams);
    }

    @Override
    protected BaseEventIdJobEvent<List<UserActivity>> createEvent() {
        return new PoiPhotosAndTagsEvent(page, eventId);
    }

    @Override
    protected List<UserActivity> fetchResult() {
        // The cast matches the only params type the constructor accepts.
        return poiService.getActivitiesWithTaggedPoi((GetPoiPhotosAndTagsJobParams) jobParams);
    }

    public static class GetPoiPhotosAndTagsJobParams extends JobParams {
        public String tag;

        public GetPoiPhotosAndTagsJobParams(String eventId) {
            super(eventId);
        }

        @Override
        public GetPoiPhotosAndTagsJob createJob() {
            return new GetPoiPhotosAndTagsJob(this);
        }
    }

    public static class PoiPhotosAndTagsEvent extends BaseEventIdJobEvent<List<UserActivity>> {
        public PoiPhotosAndTagsEvent(int page, String eventId) {
            super(page, eventId);
        }
    }
}
