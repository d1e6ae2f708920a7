package de.lorletec.core.jobs.news.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.news.News;

import java.util.List;

/**
 * Posted with a page of news in short.
 */
public class OnGetNewsSimpleListEvent extends BaseEventIdJobEvent<List<News>> {
    /**
     * Unlike OnGetNewsListEvent, it carries no page number.
     */
    public OnGetNewsSimpleListEvent(String eventId) {
        super(eventId);
    }
}
