/*
 * Event with a LoginResponse result, the same result type as the plain sign-in event, so only the
 * class and event id tell the two apart.
 */
package de.lorletec.core.jobs.auth.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.LoginResponse;

/**
 * Posted with a Facebook sign-in.
 */
public class OnFacebookAuthenticationEvent extends BaseEventIdJobEvent<LoginResponse> {
    public OnFacebookAuthenticationEvent(String eventId) {
        super(eventId);
    }
}
