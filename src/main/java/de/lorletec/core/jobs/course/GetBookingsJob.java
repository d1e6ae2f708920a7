package de.lorletec.core.jobs.course;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.api.gson.DateAdapter;
import de.lorletec.core.api.service.CourseService;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.model.courses.Booking;
import de.lorletec.core.model.courses.CourseSchedule;
import de.lorletec.utils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;

/**
 * API-Call to get the {@link Booking}s of a course.
 */
public class GetBookingsJob extends LSJob<List<Booking>> {

    @Inject
    CourseService api;

    private DateTime dateFrom;
    private int dayOfWeek;
    private String courseId;

    public static class OnGetBookingsEvent extends BaseEventIdJobEvent<List<Booking>> {
        OnGetBookingsEvent(String eventId) {
            super(eventId);
        }
    }

    /**
     * @param courseId Id of course
     * @param eventId id for receiver to know which job is done
     */
    public GetBookingsJob(String courseId, String eventId) {
        super(eventId);
        this.courseId = courseId;
    }

    @Override
    protected BaseEventIdJobEvent<List<Booking>> createEvent() {
        return new OnGetBookingsEvent(eventId);
    }

    @Override
    protected List<Booking> runJob() {
        SimpleDateFormat format = DateAdapter.getUTCDateFormatterNoMs();
        // Without a start date, such as when built from a course id only, the search begins at the
        // current instant.
        if (dateFrom == null) {
            dateFrom = DateTime.now();
        }
        // The lower bound is sent as a "$gte:" filter with a UTC timestamp without milliseconds,
        // so only bookings at or after dateFrom are returned.
        String date = String.format("$gte:%s", format.format(dateFrom.toDate()));

        List<Booking> list = api.getBookingsForCourse(courseId, date);
        if (!Empty.isEmpty(list)) {
            SimpleDateFormat sdf = new SimpleDateFormat("EEE dd.MM.yyyy - HH:mm", Locale.getDefault());
            // Formatted in GMT+0 so the shown time matches the UTC value of the booking date, not
            // the device zone.
            sdf.setTimeZone(TimeZone.getTimeZone("GMT+0"));
            for (Iterator<Booking> it = list.iterator(); it.hasNext(); ) {
                Booking booking = it.next();
                // A dayOfWeek of 0 disables the filter; otherwise bookings on other ISO weekdays
                // (1 = Monday ... 7 = Sunday) are removed in place, so the returned list is the
                // filtered one.
                if (dayOfWeek > 0 && booking.date != null && new LocalDate(booking.date).getDayOfWeek() != dayOfWeek) {
                    it.remove();
                    continue;
                }
                if (booking.date != null) {
                    booking.dateStr = sdf.format(booking.date);
                }
            }
        }
        return list;
    }

    /**
     * @param eventId id for receiver to know which job is done
     */
    public GetBookingsJob(CourseSchedule schedule, String eventId) {
        super(eventId);
        this.courseId = schedule.parent.courseId;
        DateTime now = null;
        // date set?
        if (schedule.day != null) {
            this.dateFrom = new DateTime(schedule.day);
        } else {
            // search today+
            now = DateTime.now(DateTimeZone.UTC);
            // Takes today's date in UTC at the schedule's start time, then moves it to the
            // schedule's weekday within the same ISO week; without a weekday it stays today.
            dateFrom = DateUtils.withTime(now, schedule.start).withDayOfWeek(schedule.dayOfWeek > 0 ? schedule.dayOfWeek : now.getDayOfWeek());
            // If that slot already passed, use the same slot next week; e.g. on a Thursday, a
            // Monday slot becomes the coming Monday.
            if (dateFrom.isBefore(now)) {
                dateFrom = dateFrom.plusDays(DateTimeConstants.DAYS_PER_WEEK);
            }
        }
        if (schedule.dayOfWeek > 0) {
            this.dayOfWeek = schedule.dayOfWeek;
        } else {
            // A schedule without a weekday filters by today's UTC weekday, reusing the same "now"
            // when it was taken above.
            dayOfWeek = (now == null ? DateTime.now(DateTimeZone.UTC) : now).getDayOfWeek();
        }
    }
}
