package de.lorletec.core.jobs.profile.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.user.ProfileEvent;

import java.util.List;

/**
 * Posted with the events of a profile.
 */
public class ProfileEventsEvent extends BaseEventIdJobEvent<List<ProfileEvent>> {
    /**
     * ProfileEvent items, posted as one list without a page.
     */
    public ProfileEventsEvent(String eventId) {
        super(eventId);
    }
}
