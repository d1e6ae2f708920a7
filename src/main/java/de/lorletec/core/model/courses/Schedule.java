package de.lorletec.core.model.courses;

import com.google.gson.annotations.SerializedName;

import de.lorletec.core.model.user.Profile;

import java.util.Date;
import java.util.List;

/**
 * One weekly time of a course ("HH:mm"), with the dates it is cancelled on and a replacement
 * instructor for one date.
 */
public class Schedule {

    @SerializedName("start")
    public String start;

    @SerializedName("instructor_profile")
    public Profile instructor_profile;

    /**
     * A missing list reads as null, not as an empty list.
     */
    @SerializedName("cancellation_dates")
    public List<Date> cancellation_dates;

    /**
     * replacement_date and replacement_instructor belong together; either may be null.
     */
    @SerializedName("replacement_date")
    public Date replacement_date;

    @SerializedName("replacement_instructor")
    public Profile replacement_instructor;
}
