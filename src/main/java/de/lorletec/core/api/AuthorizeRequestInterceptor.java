/*
 * OkHttp interceptor that rebuilds each outgoing request with Authorization and X-Project headers.
 * The headers are read from two volatile fields that the setters and logout may change at any
 * time, from any thread, between requests.
 */
package de.lorletec.core.api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the signed-in user's token and the current project to every request.
 */
public class AuthorizeRequestInterceptor implements Interceptor {

    public volatile String authToken;
    public volatile String project;

    public AuthorizeRequestInterceptor(String authToken, String project) {
        this.authToken = authToken;
        this.project = project;
    }

    public void setAuthParams(String authToken, String project) {
        this.authToken = authToken;
        this.project = project;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setProject(String project) {
        this.project = project;
    }

    /**
     * Clears only the token, so later requests still carry the project header.
     */
    public void logout() {
        authToken = null;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder request = chain.request().newBuilder();
        // Reads the volatile field once into a local, so the check and the header use the same
        // value even if another thread changes it in between.
        String token = authToken;
        if (token != null && !token.isEmpty()) {
            // header replaces any Authorization already on the request rather than adding a second
            // one; a null or empty token sends the request without it.
            request.header("Authorization", "Bearer " + token);
        }
        String p = project;
        if (p != null && !p.isEmpty()) {
            request.header("X-Project", p);
        }
        return chain.proceed(request.build());
    }
}
