/*
 * The payload is an Avatar value rather than a whole Profile; the event is constructed from its
 * event id alone.
 */
package de.lorletec.core.jobs.profile.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.media.Avatar;

/**
 * Posted with a new avatar.
 */
public class OnUploadProfileAvatarEvent extends BaseEventIdJobEvent<Avatar> {
    public OnUploadProfileAvatarEvent(String eventId) {
        super(eventId);
    }
}
