/*
 * Event carrying one Profile; OnGetProfileAdvancedInfoEvent uses the same payload type.
 */
package de.lorletec.core.jobs.profile.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.user.Profile;

/**
 * Posted with a profile.
 */
public class OnGetProfileEvent extends BaseEventIdJobEvent<Profile> {
    public OnGetProfileEvent(String eventId) {
        super(eventId);
    }
}
