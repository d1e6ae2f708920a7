/*
 * Its payload is one ProjectDataModel, the same type as the project additional data event; it is
 * built from an event id alone.
 */
package de.lorletec.core.jobs.project.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.api.modelnoproguard.project.ProjectDataModel;

/**
 * Posted with the project's data.
 */
public class OnGetProjectDataEvent extends BaseEventIdJobEvent<ProjectDataModel> {
    public OnGetProjectDataEvent(String eventId) {
        super(eventId);
    }
}
