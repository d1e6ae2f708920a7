package de.lorletec.core.jobs.project;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.api.modelnoproguard.project.ProjectDataModel;

/**
 * Holds the event of the job that posts the project's additional data; the job is not part of this core.
 */
public class GetProjectAdditionalDataJob {

    /**
     * Same ProjectDataModel payload as OnGetProjectDataEvent, but the two stay separate classes.
     */
    public static class OnProjectAdditionalDataJobEvent extends BaseEventIdJobEvent<ProjectDataModel> {
        public OnProjectAdditionalDataJobEvent(String eventId) {
            super(eventId);
        }
    }
}
