package de.lorletec.api.event;

import de.lorletec.api.ApiException;

/**
 * What a job posts on the bus: its result, or the error the backend answered, under the event id
 * of whoever started it.
 */
public class BaseEventIdJobEvent<T> {

    public final String eventId;
    public final int page;
    /**
     * result and error are filled in after construction. Subscribers tell events apart by eventId.
     */
    public T result;
    public ApiException error;
    public Object extra;

    public BaseEventIdJobEvent(String eventId) {
        // Page 0 marks an event that is not paged.
        this(0, eventId);
    }

    public BaseEventIdJobEvent(int page, String eventId) {
        this.page = page;
        this.eventId = eventId;
    }
}
