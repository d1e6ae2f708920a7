package de.lorletec.core.jobs.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.service.NewsService;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.event.event.OnGetEventsEvent;
import de.lorletec.core.model.news.News;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads a page of events (news of the events section); order sorts them.
 */
public class GetEventsJob extends LSJob<List<News>> {

    @Inject
    NewsService newsService;

    public GetEventsJob(GetEventsParams params) {
        super(params);
    }

    @Override
    protected BaseEventIdJobEvent<List<News>> createEvent() {
        // The event carries the job's page so the listener knows which page arrived.
        return new OnGetEventsEvent(page, eventId);
    }

    @Override
    protected List<News> fetchResult() {
        // The constructor only accepts GetEventsParams, so the cast holds for the params passed
        // in.
        return newsService.getEvents((GetEventsParams) jobParams);
    }

    /** Filters of the events; startFrom is a filter on the start, such as "$gte:2024-01-01". */
    public static class GetEventsParams extends JobParams {
        /**
         * All strings start null and are sent only as the caller sets them.
         */
        public String category, excludeId, projection, startFrom, tag, gymId, userId, section;
        /**
         * Boxed, so null stays apart from false.
         */
        public Boolean published;
        /**
         * Boxed, so an unset point is null rather than 0.0.
         */
        public Double latitude, longitude;
        /**
         * Boxed, so an unset radius is null rather than 0.
         */
        public Integer radius;

        public GetEventsParams(String eventId) {
            super(eventId);
        }

        @Override
        public GetEventsJob createJob() {
            return new GetEventsJob(this);
        }
    }
}
