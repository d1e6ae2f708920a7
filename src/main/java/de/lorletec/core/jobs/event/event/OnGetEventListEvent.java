/*
 * Event whose result is a list of News, made without a page, unlike OnGetEventsEvent with the same
 * result type.
 */
package de.lorletec.core.jobs.event.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.news.News;

import java.util.List;

/**
 * Posted with a page of events.
 */
public class OnGetEventListEvent extends BaseEventIdJobEvent<List<News>> {
    public OnGetEventListEvent(String eventId) {
        super(eventId);
    }
}
