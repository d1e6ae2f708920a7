/*
 * Its payload type is Profile, the same as the settings update event; it is built from an event id
 * alone.
 */
package de.lorletec.core.jobs.profile.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.user.Profile;

/**
 * Posted with the profile updated.
 */
public class OnUpdateProfileEvent extends BaseEventIdJobEvent<Profile> {
    public OnUpdateProfileEvent(String eventId) {
        super(eventId);
    }
}
