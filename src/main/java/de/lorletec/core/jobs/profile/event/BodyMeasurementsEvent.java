/*
 * Carries a list of BodyMeasurement values; the constructor takes only an event id and passes it
 * unchanged to the base event.
 */
package de.lorletec.core.jobs.profile.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.user.BodyMeasurement;

import java.util.List;

/**
 * Posted with the user's body measurements.
 */
public class BodyMeasurementsEvent extends BaseEventIdJobEvent<List<BodyMeasurement>> {
    public BodyMeasurementsEvent(String eventId) {
        super(eventId);
    }
}
