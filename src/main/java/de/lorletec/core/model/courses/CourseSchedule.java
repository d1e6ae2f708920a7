package de.lorletec.core.model.courses;

import de.lorletec.api.modelnoproguard.MediaSimple;
import de.lorletec.common.images.ImageSize;
import de.lorletec.common.utils.MediaUtils;

import java.util.Date;

import org.joda.time.LocalDate;

/**
 * An entry of the course plan: a course (the parent), or one time of it that points to its parent,
 * either weekly on dayOfWeek (1 = Monday ... 7 = Sunday) or on a day.
 */
public class CourseSchedule {

    public CourseSchedule parent;
    public String courseId;
    public String imageUrl;

    public Schedule schedule;
    public Date day;
    public int dayOfWeek;
    public String start;

    /**
     * A course with its image at the given size: the header (else the thumb) when header is set,
     * else the thumb.
     */
    public CourseSchedule(Course course, boolean header, ImageSize size) {
        // course must not be null because it is read first; size is read only when an image URL is
        // built.
        courseId = course.id;
        // Without media, or without a cloudinary_id, imageUrl stays null.
        MediaSimple m = course.media == null ? null : header ? course.media.getHeaderOrThumbMedia() : course.media.thumb;
        if (m != null && m.cloudinary_id != null) {
            imageUrl = MediaUtils.getCloudinaryUrl(m.cloudinary_name, m.cloudinary_id, m.width, m.height,
                    size.width, size.height, "");
        }
    }

    /** A weekly time of the course on the weekday. */
    public CourseSchedule(CourseSchedule parent, Schedule schedule, int dayOfWeek) {
        // Time entries leave courseId and imageUrl null; the parent holds those values.
        this.parent = parent;
        this.schedule = schedule;
        this.dayOfWeek = dayOfWeek;
        // schedule must not be null. start is copied, so later reassigning schedule.start is not
        // seen here.
        this.start = schedule.start;
    }

    /** A holiday event of the course, on its day and that day's weekday. */
    public CourseSchedule(CourseSchedule parent, ScheduleHoliday holiday) {
        // Holiday entries have no Schedule, so schedule stays null.
        this.parent = parent;
        this.day = holiday.date;
        // Joda's getDayOfWeek gives 1 for Monday through 7 for Sunday, matching the weekly
        // entries. The day is taken in the default time zone, and a null date gives today's
        // weekday while day stays null.
        this.dayOfWeek = new LocalDate(holiday.date).getDayOfWeek();
        this.start = holiday.start;
    }
}
