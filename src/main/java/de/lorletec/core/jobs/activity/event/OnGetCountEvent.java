package de.lorletec.core.jobs.activity.event;

import de.lorletec.api.event.BaseEventIdJobEvent;

/**
 * Posted with a count of activities.
 */
public class OnGetCountEvent extends BaseEventIdJobEvent<Integer> {
    /**
     * The result is a boxed Integer; check it for null before unboxing.
     */
    public OnGetCountEvent(String eventId) {
        super(eventId);
    }
}
