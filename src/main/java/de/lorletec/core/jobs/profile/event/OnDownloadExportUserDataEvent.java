package de.lorletec.core.jobs.profile.event;

import de.lorletec.api.event.BaseEventIdJobEvent;

import java.io.File;

/**
 * Posted with the downloaded export of the user's data.
 */
public class OnDownloadExportUserDataEvent extends BaseEventIdJobEvent<File> {
    /**
     * The payload is a java.io.File naming the download, not its contents.
     */
    public OnDownloadExportUserDataEvent(String eventId) {
        super(eventId);
    }
}
