package de.lorletec.core.jobs.advert;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.api.model.AdResult;

/**
 * Posted with the banners and one-time offers.
 */
public class OnGetAdDataEvent extends BaseEventIdJobEvent<AdResult> {
    /**
     * One AdResult holds both kinds, so the event is not paged.
     */
    public OnGetAdDataEvent(String eventId) {
        super(eventId);
    }
}
