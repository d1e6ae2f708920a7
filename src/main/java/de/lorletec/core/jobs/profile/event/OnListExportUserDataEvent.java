package de.lorletec.core.jobs.profile.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.user.DataExportRequest;

import java.util.List;

/**
 * Posted with the requested exports of the user's data.
 */
public class OnListExportUserDataEvent extends BaseEventIdJobEvent<List<DataExportRequest>> {
    /**
     * Same DataExportRequest type as the event posted when an export is requested.
     */
    public OnListExportUserDataEvent(String eventId) {
        super(eventId);
    }
}
