/*
 * Event whose result is a list of Category; the page and event id go to the base event unchanged.
 */
package de.lorletec.core.jobs.category.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.Category;

import java.util.List;

public class OnGetCategoryListEvent extends BaseEventIdJobEvent<List<Category>> {
    public OnGetCategoryListEvent(int page, String eventId) {
        super(page, eventId);
    }
}
