/*
 * Searches POI titles with the query carried in SearchPoiTitleParams and turns the hits into
 * ProfilePoi rows for display. When the build's project filter is on, both the search hits and the
 * approved POIs pass through the configuration's filter. For approved-only searches on page 1, the
 * approved POIs are fetched separately and placed on top under their own header, followed by an
 * all-gyms header above the general results. Callers build the params with createParams and the
 * fluent setters, then call createJob.
 */
package de.lorletec.core.jobs.poi;

import de.fitplus.R;
import de.lorletec.BuildConfig;
import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.Configuration;
import de.lorletec.core.api.service.PoiService;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.poi.event.OnGetPoiTitlesListEvent;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.ui.profile.ProfilePoi;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SearchPoiTitlesListJob extends LSJob<List<ProfilePoi>> {

    @Inject
    Configuration configuration;

    @Inject
    PoiService poiService;

    public SearchPoiTitlesListJob(SearchPoiTitleParams jobParams) {
        super(jobParams);
    }

    public static SearchPoiTitleParams createParams(String eventId) {
        return new SearchPoiTitleParams(eventId);
    }

    @Override
    protected BaseEventIdJobEvent<List<ProfilePoi>> createEvent() {
        return new OnGetPoiTitlesListEvent(page, eventId);
    }

    @Override
    protected List<ProfilePoi> fetchResult() {

        SearchPoiTitleParams params = (SearchPoiTitleParams) jobParams;
        if (configuration.hasPoiFilter()) {
            // Setting the limit to zero changes the params object itself, so it stays zero if the
            // same params are reused for another job.
            params.limit = 0;
        }

        List<Poi> list = poiService.searchPoiTitles(params);
        boolean useProjectFilter = BuildConfig.USE_PROJECT_FILTER;
        // The project filter is applied to the raw Poi list before fromList wraps each entry as a
        // row.
        ArrayList<ProfilePoi> result = ProfilePoi.fromList(useProjectFilter ? configuration.filterPois(list) : list);

        // On the first page, the user's approved gyms are listed above all others
        if (params.approvedOnly && params.page == 1) {
            List<Poi> approved = poiService.searchApprovedPoiTitles(params);
            if (!Empty.isEmpty(approved)) {
                if (useProjectFilter) {
                    approved = configuration.filterPois(approved);
                }
                if (!Empty.isEmpty(approved)) {
                    ProfilePoi yourGymsHeader = new ProfilePoi();
                    // The two header rows are told apart by type 1 for approved gyms and type 2
                    // for all gyms, and their titles need getContext to be available at this
                    // point.
                    yourGymsHeader.type = 1;
                    yourGymsHeader.title = getContext().getResources().getString(R.string.your_gyms);
                    result.add(0, yourGymsHeader);
                    // The approved rows go right after their header, starting at index 1 and ahead
                    // of the general results, so two approved POIs fill indexes 1 and 2.
                    result.addAll(1, ProfilePoi.fromList(approved));
                }

                ProfilePoi allGymsHeader = new ProfilePoi();
                allGymsHeader.type = 2;
                allGymsHeader.title = getContext().getResources().getString(R.string.all_gyms);
                // It goes after the header and the approved entries, e.g. 3 approved gyms put it
                // at index 4; with the filtered approved list empty it goes first.
                result.add(Empty.isEmpty(approved) ? 0 : approved.size() + 1, allGymsHeader);
            }
        }
        // Cancellation is checked only after all service calls have finished. A cancelled job
        // clears publishResult and returns null.
        if (isCancelled()) {
            publishResult = false;
            return null;
        }

        return result;
    }

    /**
     * Parameters for the title search: query and approvedOnly are declared here, while page and
     * limit are inherited from JobParams.
     */
    public static class SearchPoiTitleParams extends JobParams {
        public String query;
        public boolean approvedOnly;

        public SearchPoiTitleParams(String eventId) {
            super(eventId);
        }

        @Override
        public SearchPoiTitlesListJob createJob() {
            return new SearchPoiTitlesListJob(this);
        }

        /**
         * The fluent setters return this so calls can chain, for example
         * createParams(id).setQuery(q).enableApprovedOnly().createJob().
         */
        public SearchPoiTitleParams enableApprovedOnly() {
            this.approvedOnly = true;
            return this;
        }

        public SearchPoiTitleParams setQuery(String query) {
            this.query = query;
            return this;
        }
    }
}
