package de.lorletec.core.jobs.profile.event;

import de.lorletec.api.event.BaseEventIdJobEvent;

import java.util.List;

/**
 * Posted with the user's blocking list after blocking someone.
 */
public class OnBlockUserEvent extends BaseEventIdJobEvent<List<String>> {
    /**
     * The payload is a list of Strings, not Profile objects.
     */
    public OnBlockUserEvent(String eventId) {
        super(eventId);
    }
}
