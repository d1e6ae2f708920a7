package de.lorletec.core.jobs.event.event;

import de.lorletec.api.event.BaseEventIdJobEvent;

/**
 * Posted with the number of photo challenges.
 */
public class OnGetPhotomissionCountEvent extends BaseEventIdJobEvent<Integer> {
    /**
     * The result is a boxed Integer; check it for null before unboxing.
     */
    public OnGetPhotomissionCountEvent(String eventId) {
        super(eventId);
    }
}
