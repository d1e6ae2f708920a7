package de.lorletec.core.jobs.livestreams;

import de.lorletec.api.event.BaseEventIdJobEvent;

/**
 * Holds the event of the job that posts a livestream marked as viewed; the job is not part of this core.
 */
public class LivestreamWatchedJob {

    /**
     * Void result, so listeners get no data with it, only the event.
     */
    public static class LivestreamWatchedEvent extends BaseEventIdJobEvent<Void> {
        public LivestreamWatchedEvent(String eventId) {
            super(eventId);
        }
    }
}
