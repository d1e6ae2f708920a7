package de.lorletec.core.jobs.category;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.Category;

/**
 * Holds the event of the job that posts the category marked as favourite; the job is not part of this core.
 */
public class FavoriteCategoryJob {

    /**
     * The result is one Category; only the eventId is given, as it is not paged.
     */
    public static class FavoriteCategoryEvent extends BaseEventIdJobEvent<Category> {
        public FavoriteCategoryEvent(String eventId) {
            super(eventId);
        }
    }
}
