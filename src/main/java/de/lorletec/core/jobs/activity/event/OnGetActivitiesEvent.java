/*
 * Event whose result is a list of UserActivity; the constructor passes both the page number and
 * the event id to the base event.
 */
package de.lorletec.core.jobs.activity.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.List;

public class OnGetActivitiesEvent extends BaseEventIdJobEvent<List<UserActivity>> {
    public OnGetActivitiesEvent(int page, String eventId) {
        super(page, eventId);
    }
}
