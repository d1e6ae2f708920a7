package de.lorletec.core.jobs.profile.event;

import de.lorletec.api.event.BaseEventIdJobEvent;

import java.util.List;

/**
 * Posted with the user's blocking list after unblocking someone.
 */
public class OnUnblockUserEvent extends BaseEventIdJobEvent<List<String>> {
    /**
     * Same List<String> payload as OnBlockUserEvent, but in its own class.
     */
    public OnUnblockUserEvent(String eventId) {
        super(eventId);
    }
}
