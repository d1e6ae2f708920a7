/*
 * Event whose payload type is a list of AccessId; it is built from an event id alone, with no
 * page.
 */
package de.lorletec.core.jobs.profile.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.user.AccessId;

import java.util.List;

/**
 * Posted with the user's access ids.
 */
public class OnAccessIdEvent extends BaseEventIdJobEvent<List<AccessId>> {
    public OnAccessIdEvent(String eventId) {
        super(eventId);
    }
}
