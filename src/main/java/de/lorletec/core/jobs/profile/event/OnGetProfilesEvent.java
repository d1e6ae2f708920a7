/*
 * Paged event that GetProfilesFilteredJob builds to carry its Profile results, with page and event
 * id.
 */
package de.lorletec.core.jobs.profile.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.user.Profile;

import java.util.List;

public class OnGetProfilesEvent extends BaseEventIdJobEvent<List<Profile>> {
    public OnGetProfilesEvent(int page, String eventId) {
        super(page, eventId);
    }
}
