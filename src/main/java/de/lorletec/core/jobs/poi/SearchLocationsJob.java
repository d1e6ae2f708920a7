/*
 * Job that passes a filled SearchLocParams object to PoiService.searchPois and wraps the returned
 * Poi list in an OnSearchPoiEvent with the job's page and event id. Callers set whichever public
 * fields they need and then call createJob. The job itself reads none of those fields.
 */
package de.lorletec.core.jobs.poi;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.service.PoiService;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.poi.event.OnSearchPoiEvent;
import de.lorletec.core.model.gyms.Poi;

import java.util.List;

import javax.inject.Inject;

/**
 * Searches POIs by place, text, tags and filters.
 */
public class SearchLocationsJob extends LSJob<List<Poi>> {

    @Inject
    PoiService poiService;

    public SearchLocationsJob(SearchLocParams jobParams) {
        super(jobParams);
    }

    @Override
    protected BaseEventIdJobEvent<List<Poi>> createEvent() {
        return new OnSearchPoiEvent(page, eventId);
    }

    @Override
    protected List<Poi> fetchResult() {
        // The constructor takes only SearchLocParams, so this cast matches what was passed in.
        return poiService.searchPois((SearchLocParams) jobParams);
    }

    public static class SearchLocParams extends JobParams {
        public String locationId;
        public String coordinates;
        public String query;
        public String tag;
        /**
         * minRating and distance are boxed types, so unlike primitives they can be left null.
         */
        public Double minRating;
        public String typeFilter;
        public String brandFilter;
        public String equipmentFilter;
        public String courseFilter;
        public String serviceFilter;
        public String openingFilter;
        public String priceFilter;
        public Integer distance;
        public String unit;
        public String sortBy;

        public SearchLocParams(String eventId) {
            super(eventId);
        }

        @Override
        public SearchLocationsJob createJob() {
            return new SearchLocationsJob(this);
        }
    }
}
