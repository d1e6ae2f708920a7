package de.lorletec.core.jobs.profile.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.user.Profile;

import java.util.List;

/**
 * Posted with the members present in a POI.
 */
public class OnGetPoiMembersEvent extends BaseEventIdJobEvent<List<Profile>> {
    /**
     * Members come as Profile objects, and no page argument is passed.
     */
    public OnGetPoiMembersEvent(String eventId) {
        super(eventId);
    }
}
