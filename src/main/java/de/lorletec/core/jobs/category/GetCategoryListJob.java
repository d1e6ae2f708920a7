/*
 * Wraps one call to CategoryService.get as a job. The params object holds the filters and builds
 * the job through createJob. The job keeps the params as jobParams, and fetchResult reads them
 * back to make the request. createEvent wraps the resulting category list in an
 * OnGetCategoryListEvent tagged with the job's page and event id.
 */
package de.lorletec.core.jobs.category;

import de.lorletec.api.enums.CategoryType;
import de.lorletec.api.enums.NewsSections;
import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.service.CategoryService;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.category.event.OnGetCategoryListEvent;
import de.lorletec.core.model.Category;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads a page of categories of one type, optionally of a project, news section or parent.
 */
public class GetCategoryListJob extends LSJob<List<Category>> {

    public static class GetCategoryListJobParams extends JobParams {

        /** The 1-based page. */
        public Integer skip = 1;
        public CategoryType type;
        public String project;
        public NewsSections section;
        public String parentId;
        public String locationSearch;
        public Boolean hasImage;
        public String country;
        public String state;

        /**
         * Type is the only filter required at construction; every other filter except skip starts
         * as null until the caller sets the public field.
         */
        public GetCategoryListJobParams(String eventId, CategoryType type) {
            super(eventId);
            this.type = type;
        }

        @Override
        public GetCategoryListJob createJob() {
            return new GetCategoryListJob(this);
        }
    }

    @Inject
    CategoryService categoryService;

    public GetCategoryListJob(GetCategoryListJobParams params) {
        super(params);
    }

    @Override
    protected BaseEventIdJobEvent<List<Category>> createEvent() {
        return new OnGetCategoryListEvent(page, eventId);
    }

    @Override
    protected List<Category> fetchResult() {
        // The cast holds because the only constructor takes GetCategoryListJobParams.
        GetCategoryListJobParams p = (GetCategoryListJobParams) jobParams;
        // The params object is passed whole, and four of its values are passed separately; fields
        // and expand come from the base JobParams.
        return categoryService.get(p, p.locationSearch, p.hasImage, p.country, p.state, p.fields, p.expand);
    }
}
