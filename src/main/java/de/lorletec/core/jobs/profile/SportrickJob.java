package de.lorletec.core.jobs.profile;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.sportrick.SportrickLoginResponse;

/**
 * Holds the event of the job that posts the Sportrick token; the job is not part of this core.
 */
public class SportrickJob {

    /**
     * Static nested, so listeners refer to it as SportrickJob.SportrickJobEvent.
     */
    public static class SportrickJobEvent extends BaseEventIdJobEvent<SportrickLoginResponse> {
        public SportrickJobEvent(String eventId) {
            super(eventId);
        }
    }
}
