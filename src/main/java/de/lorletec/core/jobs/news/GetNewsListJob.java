/*
 * Fetches a filtered page of news through NewsService, optionally preceded by a count. The params
 * object creates the job, which keeps it as jobParams, and fetchResult reads the same filters for
 * both getCount and get. The list goes out in an OnGetNewsListEvent with the page and event id,
 * and the count goes out in a separate nested event.
 */
package de.lorletec.core.jobs.news;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.service.NewsService;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.news.event.OnGetNewsListEvent;
import de.lorletec.core.model.news.News;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads a page of the news its params filter; with withCount it first posts how many match.
 */
public class GetNewsListJob extends LSJob<List<News>> {

    @Inject
    NewsService newsService;

    public GetNewsListJob(GetNewsJobParams params) {
        super(params);
    }

    @Override
    protected BaseEventIdJobEvent<List<News>> createEvent() {
        return new OnGetNewsListEvent(page, eventId);
    }

    @Override
    protected List<News> fetchResult() {
        GetNewsJobParams p = (GetNewsJobParams) jobParams;
        // The count step runs only when withCount is true; as a primitive boolean it defaults to
        // false, so the extra service call happens only on demand.
        if (p.withCount) {
            OnGetNewsCategoryCountEvent count = new OnGetNewsCategoryCountEvent(eventId);
            count.result = newsService.getCount(p);
            // The count event shares the job's event id and is posted before the list call, so if
            // getCount throws, the list is never fetched.
            postEvent(count);
        }
        return newsService.get(p);
    }

    /** Filters of the news list; dates are filter values such as "$gte:2024-01-01". */
    public static class GetNewsJobParams extends JobParams {
        public String publishedFrom, publishedTo, updatedFrom, updatedTo;
        public Boolean published;
        public String projection, section, category, title, query, tag, target;
        public Double latitude, longitude;
        public Integer radius;
        public String userId, countryId, cityId, zipCode, excludeId, gymId, sort, regionId, status, languageCode;
        public boolean withCount;

        public GetNewsJobParams(String eventId) {
            super(eventId);
        }

        @Override
        public GetNewsListJob createJob() {
            return new GetNewsListJob(this);
        }
    }

    /** How many news the params match. */
    public static class OnGetNewsCategoryCountEvent extends BaseEventIdJobEvent<Integer> {
        public OnGetNewsCategoryCountEvent(String eventId) {
            super(eventId);
        }
    }
}
