package de.lorletec.core.model.news;

import com.google.gson.annotations.SerializedName;

/**
 * A news article, event or offer; events have an address.
 */
public class News {

    @SerializedName("_id")
    public String id;

    @SerializedName("title")
    public String title;

    /**
     * Null when the key is missing, as for entries without an address, so check it before reading
     * city.
     */
    @SerializedName("event_address")
    public EventAddress event_address;

    /** Where an event takes place. */
    public static class EventAddress {
        @SerializedName("city")
        public String city;
    }
}
