/*
 * The payload is a whole Profile rather than a separate settings type; the constructor passes its
 * event id straight to the base.
 */
package de.lorletec.core.jobs.profile.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.user.Profile;

/**
 * Posted with the profile's settings updated.
 */
public class OnUpdateProfileSettingsEvent extends BaseEventIdJobEvent<Profile> {
    public OnUpdateProfileSettingsEvent(String eventId) {
        super(eventId);
    }
}
