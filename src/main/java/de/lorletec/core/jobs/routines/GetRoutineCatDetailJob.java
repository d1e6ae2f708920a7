package de.lorletec.core.jobs.routines;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.Category;

/**
 * Holds the event of the job that posts a routine category; the job is not part of this core.
 */
public class GetRoutineCatDetailJob {

    /**
     * The payload is a single Category, with no page argument.
     */
    public static class GetRoutineCatDetailJobEvent extends BaseEventIdJobEvent<Category> {
        public GetRoutineCatDetailJobEvent(String eventId) {
            super(eventId);
        }
    }
}
