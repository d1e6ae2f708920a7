/*
 * Event whose result is a LoginResponse; the constructor takes only the event id and forwards it
 * to the base event.
 */
package de.lorletec.core.jobs.auth.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.LoginResponse;

/**
 * Posted with a sign-in.
 */
public class OnAuthenticationEvent extends BaseEventIdJobEvent<LoginResponse> {
    public OnAuthenticationEvent(String eventId) {
        super(eventId);
    }
}
