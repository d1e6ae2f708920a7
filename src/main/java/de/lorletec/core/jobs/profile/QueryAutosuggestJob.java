package de.lorletec.core.jobs.profile;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.AutoSuggest;

import java.util.List;

/**
 * Holds the event of the job that posts the suggestions for a query; the job is not part of this core.
 */
public class QueryAutosuggestJob {

    /**
     * Static nested, so it is created without an instance of QueryAutosuggestJob.
     */
    public static class OnAutosuggestEvent extends BaseEventIdJobEvent<List<AutoSuggest>> {
        public OnAutosuggestEvent(String eventId) {
            super(eventId);
        }
    }
}
