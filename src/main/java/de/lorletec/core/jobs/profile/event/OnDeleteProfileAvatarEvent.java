/*
 * Typed on Void, so the event can carry no result value; it is built from an event id alone.
 */
package de.lorletec.core.jobs.profile.event;

import de.lorletec.api.event.BaseEventIdJobEvent;

/**
 * Posted with the avatar deleted.
 */
public class OnDeleteProfileAvatarEvent extends BaseEventIdJobEvent<Void> {
    public OnDeleteProfileAvatarEvent(String eventId) {
        super(eventId);
    }
}
