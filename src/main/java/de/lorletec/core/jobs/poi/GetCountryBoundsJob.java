package de.lorletec.core.jobs.poi;

import de.lorletec.api.event.BaseEventIdJobEvent;

/**
 * Holds the event of the job that posts the bounds of a country: south, west, north, east; the job is not part of this core.
 */
public class GetCountryBoundsJob {

    /**
     * Four entries in the order above: index 0 south, 1 west, 2 north, 3 east.
     */
    public static class OnGetCountryBoundsEvent extends BaseEventIdJobEvent<double[]> {
        public OnGetCountryBoundsEvent(String eventId) {
            super(eventId);
        }
    }
}
