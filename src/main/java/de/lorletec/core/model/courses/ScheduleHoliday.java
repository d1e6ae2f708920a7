package de.lorletec.core.model.courses;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * A one-off event of a course: its day (start of day) and time ("HH:mm").
 */
public class ScheduleHoliday {

    /**
     * The weekday CourseSchedule derives from this date depends on the default time zone.
     */
    @SerializedName("date")
    public Date date;

    @SerializedName("start")
    public String start;
}
