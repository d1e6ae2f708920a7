package de.lorletec.core.jobs.profile.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.user.Profile;

/**
 * Posted with a profile with its details.
 */
public class OnGetProfileAdvancedInfoEvent extends BaseEventIdJobEvent<Profile> {
    /**
     * Same Profile payload as OnGetProfileEvent, but a separate class.
     */
    public OnGetProfileAdvancedInfoEvent(String eventId) {
        super(eventId);
    }
}
