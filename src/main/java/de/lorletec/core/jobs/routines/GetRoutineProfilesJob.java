package de.lorletec.core.jobs.routines;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.user.Profile;

import java.util.List;

/**
 * Holds the event of the job that posts the profiles of a routine; the job is not part of this core.
 */
public class GetRoutineProfilesJob {

    /**
     * Carries Profile objects with no page argument, unlike OnGetProfilesEvent.
     */
    public static class GetRoutineProfilesJobEvent extends BaseEventIdJobEvent<List<Profile>> {
        public GetRoutineProfilesJobEvent(String eventId) {
            super(eventId);
        }
    }
}
