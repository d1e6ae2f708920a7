package de.lorletec.core.jobs.livestreams;

import de.lorletec.api.event.BaseEventIdJobEvent;

/**
 * Holds the event of the job that posts a livestream joined; the job is not part of this core.
 */
public class JoinLivestreamJob {

    /**
     * Void result, so listeners get no data with it, only the event.
     */
    public static class OnJoinLivestreamsEvent extends BaseEventIdJobEvent<Void> {
        public OnJoinLivestreamsEvent(String eventId) {
            super(eventId);
        }
    }
}
