/*
 * Event whose result is a list of News; the page and event id go to the base event.
 */
package de.lorletec.core.jobs.offers.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.news.News;

import java.util.List;

public class OffersEvent extends BaseEventIdJobEvent<List<News>> {
    public OffersEvent(int page, String eventId) {
        super(page, eventId);
    }
}
