package de.lorletec.core.model.courses;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.modelnoproguard.media.MediaContainerSimple;

import java.util.List;

/**
 * A course of a POI: its weekly schedule and its one-off holiday events.
 */
public class Course {

    @SerializedName("_id")
    public String id;

    @SerializedName("title")
    public String title;

    @SerializedName("media")
    public MediaContainerSimple media;

    /**
     * Package-private and read through getSchedule(); null when the backend sends no schedule.
     */
    @SerializedName("schedule")
    HoursSchedule schedule;

    /**
     * A missing list reads as null, not as an empty list.
     */
    @SerializedName("holiday_schedule")
    public List<ScheduleHoliday> holiday_schedule;

    public HoursSchedule getSchedule() {
        return schedule;
    }
}
