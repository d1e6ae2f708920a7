package de.lorletec.core.jobs.routines;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.useractivity.UserActivity;

/**
 * Holds the event of the job that posts the routine as edited; the job is not part of this core.
 */
public class EditRoutineJob {

    /**
     * The edited routine comes back as a single UserActivity.
     */
    public static class EditRoutineJobEvent extends BaseEventIdJobEvent<UserActivity> {
        public EditRoutineJobEvent(String eventId) {
            super(eventId);
        }
    }
}
