package de.lorletec.core.jobs.exercises;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.api.modelnoproguard.Exercise;

/**
 * Holds the event of the job that posts one exercise; the job is not part of this core.
 */
public class GetExerciseJob {

    /**
     * The result is one Exercise; only the eventId is given, as it is not paged.
     */
    public static class OnGetExerciseEvent extends BaseEventIdJobEvent<Exercise> {
        public OnGetExerciseEvent(String eventId) {
            super(eventId);
        }
    }
}
