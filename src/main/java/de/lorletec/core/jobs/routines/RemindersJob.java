package de.lorletec.core.jobs.routines;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.List;

/**
 * Holds the event of the job that posts the user's reminders; the job is not part of this core.
 */
public class RemindersJob {

    /**
     * Reminders arrive as UserActivity entries, the same type routines use.
     */
    public static class GetRemindersJobEvent extends BaseEventIdJobEvent<List<UserActivity>> {
        public GetRemindersJobEvent(String eventId) {
            super(eventId);
        }
    }
}
