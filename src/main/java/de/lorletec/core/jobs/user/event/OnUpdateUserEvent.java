/*
 * Its payload is the User account model, not the Profile used by the profile update events.
 */
package de.lorletec.core.jobs.user.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.user.User;

/**
 * Posted with the account updated.
 */
public class OnUpdateUserEvent extends BaseEventIdJobEvent<User> {
    public OnUpdateUserEvent(String eventId) {
        super(eventId);
    }
}
