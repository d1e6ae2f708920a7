/*
 * Runs an advanced POI search with the given search model, page and limit through the POI service.
 * It reports the resulting page in an OnSearchPoiEvent tagged with the page and event id.
 */
package de.lorletec.core.jobs.poi;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.service.PoiService;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.poi.event.OnSearchPoiEvent;
import de.lorletec.core.model.gyms.AdvancedGymSearchModel;
import de.lorletec.core.model.gyms.Poi;

import java.util.List;

import javax.inject.Inject;

public class AdvancedSearchLocationsJob extends LSJob<List<Poi>> {
    @Inject
    protected transient PoiService poiService;

    private AdvancedGymSearchModel gymSearchModel;

    public AdvancedSearchLocationsJob(AdvancedGymSearchModel gymSearchModel, int page, int limit, String eventId) {
        super(page, limit, eventId);
        this.gymSearchModel = gymSearchModel;
    }

    @Override
    protected BaseEventIdJobEvent<List<Poi>> createEvent() {
        return new OnSearchPoiEvent(page, eventId);
    }

    @Override
    protected List<Poi> fetchResult() {
        return poiService.searchPois(gymSearchModel, page, limit).result;
    }
}
