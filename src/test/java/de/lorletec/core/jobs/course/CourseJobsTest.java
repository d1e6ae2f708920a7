/*
 * Tests the course jobs on courses and bookings inserted as JSON into the stub backend, with all
 * dates computed from the current day. GetBookingsJob runs for a CourseSchedule built from a bare
 * parent course and either a holiday date or a weekly slot, and returns the bookings on that
 * weekday from the relevant day on. GetCoursesListJob groups a poi's courses into weekday lists,
 * drops slots cancelled today, applies replacement instructors and collects upcoming holiday slots
 * by date. For a profile's courses, it leaves holidays null.
 */
package de.lorletec.core.jobs.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonParser;

import de.lorletec.BackendTest;
import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.common.images.ImageSize;
import de.lorletec.core.jobs.course.event.OnGetCoursesListEvent;
import de.lorletec.core.model.courses.Booking;
import de.lorletec.core.model.courses.Course;
import de.lorletec.core.model.courses.CourseSchedule;
import de.lorletec.core.model.courses.CourseSchedules;
import de.lorletec.core.model.courses.Schedule;
import de.lorletec.core.model.courses.ScheduleHoliday;
import de.lorletec.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.junit.Test;

public class CourseJobsTest extends BackendTest {

    /**
     * Indexed from Monday, so Joda's day of week d (1 for Monday to 7 for Sunday) names DAYS[d -
     * 1], and DAYS[d % 7] is the next day: for Sunday, 7 % 7 = 0 gives monday.
     */
    private static final String[] DAYS = {"monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday"};

    private void put(String collection, String json) {
        // Gson's parseString reads leniently, which lets the inline JSON use single quotes and
        // unquoted keys.
        backend.store.insert(collection, JsonParser.parseString(json).getAsJsonObject());
    }

    private void book(String course, DateTime date) {
        // Booking dates are written with DateUtils.formatDate, the same format the day helper
        // produces.
        put("courses/" + course + "/bookings", "{date:'" + DateUtils.formatDate(date.toDate()) + "'}");
    }

    private static String day(int plusDays) {
        // Gives today's local date shifted by plusDays, at its start of day.
        return DateUtils.formatDate(LocalDate.now().plusDays(plusDays).toDate());
    }

    private static CourseSchedule parent(String courseId) {
        Course course = new Course();
        course.id = courseId;
        // The parent course carries only its id.
        return new CourseSchedule(course, false, new ImageSize(10, 10));
    }

    @Test
    public void bookingsFromADayOnItsWeekdayLabelledInUtc() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        TimeZone tokyo = TimeZone.getTimeZone("Asia/Tokyo");
        // Both the JDK and Joda default zones are set to Tokyo and restored in finally, so the
        // labels below must come out in UTC whatever the local zone.
        TimeZone.setDefault(tokyo);
        DateTimeZone.setDefault(DateTimeZone.forTimeZone(tokyo));
        try {
            // 09:30 UTC three days ahead; the holiday date marks the first day looked at.
            DateTime day = DateTime.now(DateTimeZone.UTC).withTimeAtStartOfDay().plusDays(3).withTime(9, 30, 0, 0);
            // Of the four bookings, the week-earlier one precedes the holiday and the next-day one
            // falls on another weekday, so two remain.
            book("crs::1", day.minusDays(7));
            book("crs::1", day.plusHours(1).plusMinutes(15));
            book("crs::1", day.plusDays(1));
            book("crs::1", day.plusDays(7));
            ScheduleHoliday holiday = new ScheduleHoliday();
            holiday.date = day.toDate();
            BaseEventIdJobEvent<List<Booking>> event = runOne(new GetBookingsJob(new CourseSchedule(parent("crs::1"), holiday), "b"));
            assertTrue(event instanceof GetBookingsJob.OnGetBookingsEvent);
            assertEquals(2, event.result.size());
            // The labels show UTC times: 10:45 UTC would read 19:45 in Tokyo.
            assertTrue(event.result.get(0).dateStr.endsWith(day.toString("dd.MM.yyyy") + " - 10:45"));
            assertTrue(event.result.get(1).dateStr.endsWith(day.plusDays(7).toString("dd.MM.yyyy") + " - 09:30"));
        } finally {
            TimeZone.setDefault(zone);
            DateTimeZone.setDefault(DateTimeZone.forTimeZone(zone));
        }
    }

    @Test
    public void weeklySlotPassedThisWeekLooksAtNextWeek() throws Exception {
        // Today's UTC midnight, so a 00:00 slot on today's weekday has already started.
        DateTime midnight = DateTime.now(DateTimeZone.UTC).withTimeAtStartOfDay();
        // The 00:01 booking today is not returned, while both bookings on the same weekday next
        // week are.
        book("crs::2", midnight.plusMinutes(1));
        book("crs::2", midnight.plusDays(7));
        book("crs::2", midnight.plusDays(7).plusHours(12));
        Schedule slot = new Schedule();
        slot.start = "00:00";
        // The slot's weekday is today's, so the job moves on to next week's date.
        List<Booking> bookings = runOne(new GetBookingsJob(new CourseSchedule(parent("crs::2"), slot, midnight.getDayOfWeek()), "b")).result;
        // the booking at the slot's start counts
        assertEquals(2, bookings.size());
        // The first booking returned lies exactly at next week's midnight.
        assertEquals(midnight.plusDays(7).toDate(), bookings.get(0).date);
        // a slot without a weekday is looked for on today's
        assertEquals(2, runOne(new GetBookingsJob(new CourseSchedule(parent("crs::2"), slot, 0), "b")).result.size());
    }

    @Test
    public void coursesOfAPoiByWeekdayWithCancellationsReplacementsAndHolidays() throws Exception {
        // Joda's day of week, from 1 for Monday to 7 for Sunday.
        int today = LocalDate.now().getDayOfWeek();
        // Noon today is a cancellation date of the 10:00 slot and the replacement date of the
        // 18:00 slot.
        String noon = DateUtils.formatDate(LocalDate.now().toDateTimeAtStartOfDay().plusHours(12).toDate());
        // crs::A has two slots today and one tomorrow. crs::B has only holiday slots, and crs::C
        // belongs to another poi, so it must not appear.
        put("courses", "{_id:'crs::A',poi:'poi::9',media:{thumb:{cloudinary_name:'fit',cloudinary_id:'c1',width:100,height:100}},"
                + "schedule:{" + DAYS[today - 1] + ":[{start:'10:00',cancellation_dates:['" + day(-7) + "','" + noon + "']},"
                + "{start:'18:00',cancellation_dates:['" + day(7) + "'],instructor_profile:{username:'Anna'},"
                + "replacement_date:'" + noon + "',replacement_instructor:{username:'Ben'}}],"
                + DAYS[today % 7] + ":[{start:'09:00'}]}}");
        // Holiday slots fall today, twice tomorrow and yesterday; only the first three are
        // upcoming.
        put("courses", "{_id:'crs::B',poi:'poi::9',holiday_schedule:[{date:'" + day(0) + "',start:'23:59'},"
                + "{date:'" + day(1) + "',start:'08:00'},{date:'" + day(1) + "',start:'12:00'},{date:'" + day(-1) + "',start:'10:00'}]}");
        put("courses", "{_id:'crs::C',poi:'poi::8',schedule:{" + DAYS[today % 7] + ":[{start:'11:00'}]}}");

        GetCoursesListJob.GetCoursesListJobParams params = GetCoursesListJob.newParams("c");
        params.id = "poi::9";
        BaseEventIdJobEvent<CourseSchedules> event = runOne(params.createJob());
        assertTrue(event instanceof OnGetCoursesListEvent);
        CourseSchedules result = event.result;
        List<List<CourseSchedule>> week = List.of(result.monday, result.tuesday, result.wednesday, result.thursday,
                result.friday, result.saturday, result.sunday);
        List<CourseSchedule> onToday = week.get(today - 1);
        // The 10:00 slot is cancelled today, which leaves the 18:00 one, whose instructor is
        // replaced by Ben for today.
        assertEquals(1, onToday.size());
        assertEquals("18:00", onToday.get(0).start);
        assertEquals("Ben", onToday.get(0).schedule.instructor_profile.username);
        assertEquals("crs::A", onToday.get(0).parent.courseId);
        // The image URL is built from the thumb's cloudinary data and ends with its id, c1.
        assertTrue(onToday.get(0).parent.imageUrl.endsWith("/c1"));
        assertEquals(1, week.get(today % 7).size());
        // dayOfWeek runs from 1 to 7 like Joda's: if today is Sunday (7), tomorrow's list is
        // week.get(0) and its dayOfWeek is 1.
        assertEquals(today % 7 + 1, week.get(today % 7).get(0).dayOfWeek);

        // Holidays are keyed by date in ascending order, and yesterday's slot is dropped.
        assertEquals(List.of(LocalDate.now().toDate(), LocalDate.now().plusDays(1).toDate()),
                new ArrayList<>(result.holidays.keySet()));
        assertEquals("23:59", result.holidays.firstEntry().getValue().get(0).start);
        // Today's 23:59 slot is kept, and tomorrow's key holds both of its slots from crs::B.
        assertEquals(2, result.holidays.lastEntry().getValue().size());
        assertEquals("crs::B", result.holidays.lastEntry().getValue().get(1).parent.courseId);
    }

    @Test
    public void coursesOfAProfile() throws Exception {
        put("profiles/pro::7/courses", "{_id:'crs::P',schedule:{monday:[{start:'07:00'}]}}");
        // setUsePoi(false) makes id name a profile, whose courses come from profiles/<id>/courses.
        GetCoursesListJob.GetCoursesListJobParams params = GetCoursesListJob.newParams("c").setUsePoi(false);
        params.id = "pro::7";
        CourseSchedules result = runOne(params.createJob()).result;
        assertEquals("crs::P", result.monday.get(0).parent.courseId);
        // Profile courses leave holidays null rather than an empty map.
        assertNull(result.holidays);
    }
}
