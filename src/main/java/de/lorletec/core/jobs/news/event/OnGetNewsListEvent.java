/*
 * Event whose result is a list of News, paged: the constructor forwards the page and the event id.
 */
package de.lorletec.core.jobs.news.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.news.News;

import java.util.List;

public class OnGetNewsListEvent extends BaseEventIdJobEvent<List<News>> {
    public OnGetNewsListEvent(int page, String eventId) {
        super(page, eventId);
    }
}
