package de.lorletec.core.jobs.routines;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.List;

/**
 * Holds the event of the job that posts a page of routines; the job is not part of this core.
 */
public class GetRoutinesJob {

    /**
     * Routines arrive as UserActivity entries, not as a routine type of their own.
     */
    public static class GetRoutinesJobEvent extends BaseEventIdJobEvent<List<UserActivity>> {
        public GetRoutinesJobEvent(String eventId) {
            super(eventId);
        }
    }
}
