/*
 * Loads one POI through PoiService.getById as a job. Callers build the params with createParams,
 * chain the with-setters, then call createJob. The job keeps the params as jobParams, and
 * fetchResult hands them to the service. The Poi result is wrapped in an OnGetPoiByIdEvent
 * carrying just the event id.
 */
package de.lorletec.core.jobs.poi;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.service.PoiService;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.poi.event.OnGetPoiByIdEvent;
import de.lorletec.core.model.gyms.Poi;

import javax.inject.Inject;

/**
 * Loads one POI with the fields and joins its params ask for.
 */
public class GetPoiByIdJob extends LSJob<Poi> {

    @Inject
    PoiService poiService;

    public GetPoiByIdJob(GetPoiByIdJobParams jobParams) {
        super(jobParams);
    }

    /**
     * Equivalent to calling the params constructor, but it lets a chain start here, for example
     * createParams(eventId).withId(poiId).withSelect(fields).createJob().
     */
    public static GetPoiByIdJobParams createParams(String eventId) {
        return new GetPoiByIdJobParams(eventId);
    }

    @Override
    protected BaseEventIdJobEvent<Poi> createEvent() {
        return new OnGetPoiByIdEvent(eventId);
    }

    @Override
    protected Poi fetchResult() {
        return poiService.getById((GetPoiByIdJobParams) jobParams);
    }

    public static class GetPoiByIdJobParams extends JobParams {

        public GetPoiByIdJobParams(String eventId) {
            super(eventId);
        }

        /**
         * Each with-setter writes a field inherited from JobParams and returns this; calling one
         * twice keeps the last value.
         */
        public GetPoiByIdJobParams withId(String id) {
            this.id = id;
            return this;
        }

        public GetPoiByIdJobParams withSelect(String select) {
            this.select = select;
            return this;
        }

        /** Joins the named references, with their settings when asked. */
        public GetPoiByIdJobParams withInclude(String include, boolean includeSettings) {
            // Both fields are overwritten together, so a later withInclude also resets
            // includeSettings.
            this.include = include;
            this.includeSettings = includeSettings;
            return this;
        }

        @Override
        public GetPoiByIdJob createJob() {
            return new GetPoiByIdJob(this);
        }
    }
}
