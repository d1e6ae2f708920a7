package de.lorletec.core.jobs.tags;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.db.model.CustomTag;

import java.util.List;

/**
 * Holds the event of the job that posts the tags found; the job is not part of this core.
 */
public class SearchTagsJob {

    /**
     * Same CustomTag payload as GetCustomTagsJob.GetCustomTagsEvent, but in its own class.
     */
    public static class SearchTagsJobEvent extends BaseEventIdJobEvent<List<CustomTag>> {
        public SearchTagsJobEvent(String eventId) {
            super(eventId);
        }
    }
}
