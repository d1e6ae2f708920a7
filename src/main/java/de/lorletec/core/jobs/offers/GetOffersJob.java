/*
 * Wraps NewsService.getOffers as a job. GetOffersParams holds the category, section and projection
 * filters and creates the job. The job keeps the params as jobParams, and fetchResult casts them
 * back for the service call. The returned news list is posted in an OffersEvent tagged with the
 * page and event id.
 */
package de.lorletec.core.jobs.offers;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.service.NewsService;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.offers.event.OffersEvent;
import de.lorletec.core.model.news.News;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads a page of offers (news of the offers section); order sorts them.
 */
public class GetOffersJob extends LSJob<List<News>> {

    @Inject
    NewsService newsService;

    public GetOffersJob(GetOffersParams params) {
        super(params);
    }

    @Override
    protected BaseEventIdJobEvent<List<News>> createEvent() {
        return new OffersEvent(page, eventId);
    }

    @Override
    protected List<News> fetchResult() {
        return newsService.getOffers((GetOffersParams) jobParams);
    }

    public static class GetOffersParams extends JobParams {
        public String category, section, projection;

        public GetOffersParams(String eventId) {
            super(eventId);
        }

        @Override
        public GetOffersJob createJob() {
            return new GetOffersJob(this);
        }
    }
}
