/*
 * Event whose result is a list of News; the constructor forwards the page and the event id.
 */
package de.lorletec.core.jobs.event.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.news.News;

import java.util.List;

public class OnGetEventsEvent extends BaseEventIdJobEvent<List<News>> {
    public OnGetEventsEvent(int page, String eventId) {
        super(page, eventId);
    }
}
