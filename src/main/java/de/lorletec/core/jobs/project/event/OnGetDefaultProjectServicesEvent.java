/*
 * Carries a list of ProjectServices from the api modelnoproguard package; the constructor takes
 * only an event id and hands it to the base event.
 */
package de.lorletec.core.jobs.project.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.api.modelnoproguard.project.ProjectServices;

import java.util.List;

/**
 * Posted with the project's default services.
 */
public class OnGetDefaultProjectServicesEvent extends BaseEventIdJobEvent<List<ProjectServices>> {
    public OnGetDefaultProjectServicesEvent(String eventId) {
        super(eventId);
    }
}
