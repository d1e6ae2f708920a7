/*
 * Followers come as Profile entries; unlike OnGetProfilesEvent, this constructor takes no page
 * number, only an event id.
 */
package de.lorletec.core.jobs.profile.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.user.Profile;

import java.util.List;

/**
 * Posted with a page of followers.
 */
public class OnQueryFollowersEvent extends BaseEventIdJobEvent<List<Profile>> {
    public OnQueryFollowersEvent(String eventId) {
        super(eventId);
    }
}
