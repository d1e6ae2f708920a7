/*
 * Event whose result is one News; it is created from an event id, with no page.
 */
package de.lorletec.core.jobs.news.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.news.News;

public class OnGetNewsByIdEvent extends BaseEventIdJobEvent<News> {
    public OnGetNewsByIdEvent(String eventId) {
        super(eventId);
    }
}
