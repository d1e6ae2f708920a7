package de.lorletec.core.jobs.profile;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.bodyscan.BodyscanIq;

import java.util.List;

/**
 * Holds the event of the job that posts the user's body scans; the job is not part of this core.
 */
public class GetBodyscanIqJob {

    /**
     * Static nested, so listeners name it GetBodyscanIqJob.OnGetBodyscanIqJobEvent without any
     * outer instance.
     */
    public static class OnGetBodyscanIqJobEvent extends BaseEventIdJobEvent<List<BodyscanIq>> {
        public OnGetBodyscanIqJobEvent(String eventId) {
            super(eventId);
        }
    }
}
