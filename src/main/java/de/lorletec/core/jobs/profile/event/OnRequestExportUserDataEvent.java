package de.lorletec.core.jobs.profile.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.user.DataExportRequest;

/**
 * Posted with an export of the user's data requested.
 */
public class OnRequestExportUserDataEvent extends BaseEventIdJobEvent<DataExportRequest> {
    /**
     * A single DataExportRequest, the same type OnListExportUserDataEvent posts as a list.
     */
    public OnRequestExportUserDataEvent(String eventId) {
        super(eventId);
    }
}
