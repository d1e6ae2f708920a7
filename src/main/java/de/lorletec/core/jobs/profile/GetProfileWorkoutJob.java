package de.lorletec.core.jobs.profile;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.api.modelnoproguard.WorkoutModel;

/**
 * Holds the event of the job that posts the user's workout with its progress; the job is not part of this core.
 */
public class GetProfileWorkoutJob {

    /**
     * Static nested, so listeners refer to it as GetProfileWorkoutJob.GetProfileWorkoutEvent.
     */
    public static class GetProfileWorkoutEvent extends BaseEventIdJobEvent<WorkoutModel> {
        public GetProfileWorkoutEvent(String eventId) {
            super(eventId);
        }
    }
}
