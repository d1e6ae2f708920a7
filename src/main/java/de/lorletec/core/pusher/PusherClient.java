package de.lorletec.core.pusher;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Client of the realtime channel; it authenticates with the user's token.
 */
@Singleton
public class PusherClient {

    /**
     * Volatile so a token set on one thread is seen by reads on others; null until set.
     */
    private volatile String authToken;

    @Inject
    public PusherClient() {
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String getAuthToken() {
        return authToken;
    }
}
