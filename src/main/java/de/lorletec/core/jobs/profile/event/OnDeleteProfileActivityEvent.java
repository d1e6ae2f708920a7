package de.lorletec.core.jobs.profile.event;

import de.lorletec.api.event.BaseEventIdJobEvent;

/**
 * Posted with an activity deleted from a profile.
 */
public class OnDeleteProfileActivityEvent extends BaseEventIdJobEvent<Void> {
    /**
     * Void payload, so the event reports completion only.
     */
    public OnDeleteProfileActivityEvent(String eventId) {
        super(eventId);
    }
}
