/*
 * Event whose result is a list of the database Categories model, not the API Category, and which
 * takes no page.
 */
package de.lorletec.core.jobs.category.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.db.model.Categories;

import java.util.List;

public class OnGetPoiCategoryEvent extends BaseEventIdJobEvent<List<Categories>> {
    public OnGetPoiCategoryEvent(String eventId) {
        super(eventId);
    }
}
