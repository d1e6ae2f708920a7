package de.lorletec.api;

import de.lorletec.api.responses.BaseApiResponse;

/**
 * A call the backend refused (or that failed to reach it); error holds the answer's code and
 * message.
 */
public class ApiException extends RuntimeException {

    public final BaseApiResponse<?> error;

    public ApiException(BaseApiResponse<?> error, Throwable cause) {
        // The message reads "code message", for example "404 Not Found". error must not be null.
        super(error.code + " " + error.message, cause);
        this.error = error;
    }
}
