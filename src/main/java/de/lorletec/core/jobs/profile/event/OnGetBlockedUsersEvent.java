/*
 * Carries full Profile entries for the blocked users, rather than the plain string lists of the
 * block and unblock events.
 */
package de.lorletec.core.jobs.profile.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.user.Profile;

import java.util.List;

/**
 * Posted with the blocked users.
 */
public class OnGetBlockedUsersEvent extends BaseEventIdJobEvent<List<Profile>> {
    public OnGetBlockedUsersEvent(String eventId) {
        super(eventId);
    }
}
