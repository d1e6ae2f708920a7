package de.lorletec.core.jobs.project;

import de.lorletec.api.event.BaseEventIdJobEvent;

/**
 * Holds the event of the job that posts the id of the user's QR code for the studio's doors; the job is not part of this core.
 */
public class GetPsTechQrIdJob {

    /**
     * The payload is the id itself, as a String.
     */
    public static class GetPsTechQrIdJobEvent extends BaseEventIdJobEvent<String> {
        public GetPsTechQrIdJobEvent(String eventId) {
            super(eventId);
        }
    }
}
