package de.lorletec.core.model.courses;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * A booking of a course at a date.
 */
public class Booking {

    @SerializedName("_id")
    public String id;

    /**
     * dateStr below is transient, so Gson skips it in both directions.
     */
    @SerializedName("date")
    public Date date;

    /** The date as the list shows it, set by GetBookingsJob. */
    public transient String dateStr;
}
