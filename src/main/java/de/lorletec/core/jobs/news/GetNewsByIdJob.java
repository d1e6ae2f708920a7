/*
 * Runs one NewsService.get call as a job. GetNewsByIdJobParams builds the job in createJob, the
 * job stores it as jobParams, and fetchResult passes it back to the service. The single News
 * returned goes into an OnGetNewsByIdEvent, which takes only the event id, not the page.
 */
package de.lorletec.core.jobs.news;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.service.NewsService;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.news.event.OnGetNewsByIdEvent;
import de.lorletec.core.model.news.News;

import javax.inject.Inject;

/**
 * Loads one news article with the fields and joins its params ask for.
 */
public class GetNewsByIdJob extends LSJob<News> {

    @Inject
    NewsService newsService;

    public GetNewsByIdJob(GetNewsByIdJobParams params) {
        super(params);
    }

    @Override
    protected BaseEventIdJobEvent<News> createEvent() {
        return new OnGetNewsByIdEvent(eventId);
    }

    @Override
    protected News fetchResult() {
        return newsService.get((GetNewsByIdJobParams) jobParams);
    }

    public static class GetNewsByIdJobParams extends JobParams {
        public String projection;

        public GetNewsByIdJobParams(String eventId) {
            super(eventId);
        }

        @Override
        public GetNewsByIdJob createJob() {
            return new GetNewsByIdJob(this);
        }
    }
}
