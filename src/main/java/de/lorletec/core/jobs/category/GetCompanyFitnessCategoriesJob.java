/*
 * Follows the same job pattern as the category list job, but for the company fitness filters. The
 * params class builds the job, the job holds the params as jobParams, and fetchResult hands the
 * whole object to the CategoryService.get overload that takes it. Its own nested event type
 * carries the resulting list with the job's page and event id.
 */
package de.lorletec.core.jobs.category;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.service.CategoryService;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.model.Category;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads the company fitness categories matching the params.
 */
public class GetCompanyFitnessCategoriesJob extends LSJob<List<Category>> {

    /**
     * All filters are optional public fields; only skip has a default, 1, and type here is a plain
     * String rather than a CategoryType.
     */
    public static class GetCompanyFitnessCategoriesJobParams extends JobParams {

        public String project;
        public String company;
        public String parent;
        public String type;
        public String search;
        public String tags;
        public String language;
        /** The 1-based page. */
        public Integer skip = 1;
        public String sort;
        public String country;
        public String state;
        public Boolean hasImage;

        public GetCompanyFitnessCategoriesJobParams(String eventId) {
            super(eventId);
        }

        @Override
        public GetCompanyFitnessCategoriesJob createJob() {
            return new GetCompanyFitnessCategoriesJob(this);
        }
    }

    public static class OnGetCompanyFitnessCategoriesEvent extends BaseEventIdJobEvent<List<Category>> {
        public OnGetCompanyFitnessCategoriesEvent(int page, String eventId) {
            super(page, eventId);
        }
    }

    @Inject
    CategoryService categoryService;

    public GetCompanyFitnessCategoriesJob(GetCompanyFitnessCategoriesJobParams params) {
        super(params);
    }

    @Override
    protected BaseEventIdJobEvent<List<Category>> createEvent() {
        return new OnGetCompanyFitnessCategoriesEvent(page, eventId);
    }

    @Override
    protected List<Category> fetchResult() {
        // The cast is valid since the constructor only accepts this params type.
        return categoryService.get((GetCompanyFitnessCategoriesJobParams) jobParams);
    }
}
