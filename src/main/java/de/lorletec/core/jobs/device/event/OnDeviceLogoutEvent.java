/*
 * Event with a Void result, identified only by its event id.
 */
package de.lorletec.core.jobs.device.event;

import de.lorletec.api.event.BaseEventIdJobEvent;

public class OnDeviceLogoutEvent extends BaseEventIdJobEvent<Void> {
    public OnDeviceLogoutEvent(String eventId) {
        super(eventId);
    }
}
