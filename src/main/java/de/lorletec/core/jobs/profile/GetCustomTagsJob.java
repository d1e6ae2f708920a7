package de.lorletec.core.jobs.profile;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.db.model.CustomTag;

import java.util.List;

/**
 * Holds the event of the job that posts the project's custom tags; the job is not part of this core.
 */
public class GetCustomTagsJob {

    /**
     * Static nested, so it is created without an instance of GetCustomTagsJob.
     */
    public static class GetCustomTagsEvent extends BaseEventIdJobEvent<List<CustomTag>> {
        public GetCustomTagsEvent(String eventId) {
            super(eventId);
        }
    }
}
