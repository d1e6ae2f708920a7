/*
 * Loads one page of courses, either of a POI or of a profile, and turns them into a
 * CourseSchedules result. Each course's weekly hour schedule becomes seven per-weekday lists of
 * CourseSchedule entries, and its holiday events from today on are grouped into a map keyed by
 * day. For each weekday, an entry is dropped when one of its cancellation dates falls on the next
 * occurrence of that weekday, and its instructor is swapped when its replacement date falls there.
 * Callers build the job through newParams and the params' createJob, which also sets the paging
 * defaults.
 */
package de.lorletec.core.jobs.course;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.common.images.ImageSize;
import de.lorletec.common.utils.DateUtils;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.api.interfaces.CourseApi;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.course.event.OnGetCoursesListEvent;
import de.lorletec.core.model.courses.Course;
import de.lorletec.core.model.courses.CourseSchedule;
import de.lorletec.core.model.courses.CourseSchedules;
import de.lorletec.core.model.courses.HoursSchedule;
import de.lorletec.core.model.courses.Schedule;
import de.lorletec.core.model.courses.ScheduleHoliday;
import de.lorletec.utils.ImageUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;
import org.joda.time.DurationFieldType;

/**
 * API-Call to get {@link CourseSchedules}.
 */
public class GetCoursesListJob extends LSJob<CourseSchedules> {

    /**
     * Request parameters; id, page and pageSize are inherited from JobParams, and id names a POI
     * or a profile depending on usePoi.
     */
    public static class GetCoursesListJobParams extends JobParams {

        /**
         * Sent only with the POI request; the profile request does not pass it.
         */
        public Boolean filter;
        public boolean usePoi = true;

        public GetCoursesListJobParams(String eventId) {
            super(eventId);
            // With these defaults a single call asks for the first page of up to 1000 courses.
            this.page = 1;
            this.pageSize = 1000;
        }

        @Override
        public GetCoursesListJob createJob() {
            return new GetCoursesListJob(this);
        }

        public GetCoursesListJobParams setFilter(Boolean filter) {
            this.filter = filter;
            return this;
        }

        /**
         * Set to false to load the courses of the profile instead of the POI.
         *
         * @param usePoi default: true
         * @return params
         */
        public GetCoursesListJobParams setUsePoi(Boolean usePoi) {
            this.usePoi = usePoi;
            return this;
        }
    }

    public static GetCoursesListJobParams newParams(String eventId) {
        return new GetCoursesListJobParams(eventId);
    }

    @Inject
    CourseApi courseService;

    public GetCoursesListJob(GetCoursesListJobParams jobParams) {
        super(jobParams);
    }

    /**
     * @param dwOfDate assumes 1 = monday 2 = tuesday etc...
     * @param dwOfNow  assumes 1 = monday 2 = tuesday etc...
     * @return the start of the given weekday in the current week, or in the next week if that weekday
     * comes before dwOfNow
     * e.g. dwOfNow = monday, dwOfDate = sunday -> returns the sunday of the current week
     * e.g. dwOfNow = monday, dwOfDate = monday -> returns the monday of the current week
     * e.g. dwOfNow = sunday, dwOfDate = monday -> returns the monday of the next week
     * e.g. dwOfNow = sunday, dwOfDate = sunday -> returns the sunday of the current week
     */
    private Date getWeekdayDate(int dwOfDate, int dwOfNow) {
        // Uses the current time in the default zone. When the wanted weekday is earlier than
        // today's, one week is added first, so with today Thursday (4) and dwOfDate Tuesday (2)
        // the result is next week's Tuesday at 00:00. Any dwOfDate outside 1 to 6 falls to the
        // default branch and yields Sunday.
        DateTime result = DateTime.now();
        if (dwOfDate < dwOfNow) {
            result = result.withFieldAdded(DurationFieldType.weeks(), 1);
        }
        switch (dwOfDate) {
            case DateTimeConstants.MONDAY:
                return result.withDayOfWeek(DateTimeConstants.MONDAY).withTimeAtStartOfDay().toDate();
            case DateTimeConstants.TUESDAY:
                return result.withDayOfWeek(DateTimeConstants.TUESDAY).withTimeAtStartOfDay().toDate();
            case DateTimeConstants.WEDNESDAY:
                return result.withDayOfWeek(DateTimeConstants.WEDNESDAY).withTimeAtStartOfDay().toDate();
            case DateTimeConstants.THURSDAY:
                return result.withDayOfWeek(DateTimeConstants.THURSDAY).withTimeAtStartOfDay().toDate();
            case DateTimeConstants.FRIDAY:
                return result.withDayOfWeek(DateTimeConstants.FRIDAY).withTimeAtStartOfDay().toDate();
            case DateTimeConstants.SATURDAY:
                return result.withDayOfWeek(DateTimeConstants.SATURDAY).withTimeAtStartOfDay().toDate();
            default:
                return result.withDayOfWeek(DateTimeConstants.SUNDAY).withTimeAtStartOfDay().toDate();
        }
    }

    /**
     * Builds the entries of one weekday for one course, all sharing parent; an empty array gives
     * an empty list.
     */
    private ArrayList<CourseSchedule> buildSchedules(
            CourseSchedule parent, Schedule[] schedules, int weekday, int weekNumber, Calendar today, Calendar nextWeek) {
        ArrayList<CourseSchedule> daySchedules = new ArrayList<>();
        if (Empty.isEmptyArray(schedules)) {
            return daySchedules;
        }
        // dwOfNow is today's ISO weekday, Monday 1 to Sunday 7, taken from the today calendar.
        int dwOfNow = new DateTime(today.getTime()).getDayOfWeek();

        // Copies the array into an ArrayList because the list from Arrays.asList rejects
        // iterator.remove; removals touch only this copy, never the course's array.
        Iterator<Schedule> iterator = new ArrayList<>(Arrays.asList(schedules)).iterator();
        while (iterator.hasNext()) {
            Schedule schedule = iterator.next();
            boolean cancelled = false;
            Date weekdayDate = null;

            // add schedule, but exclude events that have a cancellation on that date
            if (!Empty.isEmpty(schedule.cancellation_dates)) {
                // The date of this weekday: this week's, or next week's when it already passed.
                weekdayDate = getWeekdayDate(weekday, dwOfNow);
                for (Date d : schedule.cancellation_dates) {
                    if (d == null) {
                        continue;
                    }
                    // Each cancellation date is cut to its day start first; Date.equals compares
                    // exact instants, so a match needs both values at midnight in the same time
                    // zone.
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(d);
                    DateUtils.toStartOfDay(cal);
                    Date cancelDate = cal.getTime();
                    if (cancelDate.equals(weekdayDate)) {
                        cancelled = true;
                        // The scan stops at the first matching date, and the cancelled flag keeps
                        // this schedule out of daySchedules below.
                        iterator.remove();
                        break;
                    }
                }
            }

            if (!cancelled) {
                if (schedule.replacement_date != null) {
                    // The weekday date is computed at most once per schedule and reused when the
                    // cancellation check already set it.
                    if (weekdayDate == null) {
                        weekdayDate = getWeekdayDate(weekday, dwOfNow);
                    }
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(schedule.replacement_date);
                    DateUtils.toStartOfDay(cal);
                    Date replacementDate = cal.getTime();
                    if (replacementDate.equals(weekdayDate) && schedule.replacement_instructor != null) {
                        // This overwrites instructor_profile on the Schedule object itself, so the
                        // change shows wherever this course's schedule is read later.
                        schedule.instructor_profile = schedule.replacement_instructor;
                    }
                }
                daySchedules.add(new CourseSchedule(parent, schedule, weekday));
            }
        }
        return daySchedules;
    }

    @Override
    protected BaseEventIdJobEvent<CourseSchedules> createEvent() {
        return new OnGetCoursesListEvent(page, eventId);
    }

    @Override
    protected CourseSchedules runJob() {
        // The cast holds because the only constructor takes GetCoursesListJobParams.
        GetCoursesListJobParams jobParams = (GetCoursesListJobParams) this.jobParams;
        List<Course> list;
        if (jobParams.usePoi) {
            // Only the data of the response is kept.
            list = courseService.getCoursesForPoi(jobParams.id, jobParams.filter, jobParams.page, jobParams.pageSize).data;
        } else {
            list = courseService.getCoursesForProfile(jobParams.id, jobParams.page, jobParams.pageSize).data;
        }

        CourseSchedules result = new CourseSchedules();

        Calendar nextWeek = Calendar.getInstance();
        // winy is the current week number, read before nextWeek is moved one week ahead and cut to
        // its day start.
        int winy = DateUtils.getWeekNumber(nextWeek);
        nextWeek.add(Calendar.WEEK_OF_YEAR, 1);
        DateUtils.toStartOfDay(nextWeek);

        Calendar today = Calendar.getInstance();
        // The hour is read before today is cut to midnight; it decides below whether a holiday
        // event of today is still ahead.
        int hour = today.get(Calendar.HOUR_OF_DAY);
        DateUtils.toStartOfDay(today);
        Date startOfToday = today.getTime();
        // Stays null while no holiday qualifies, and then result.holidays is never set.
        ArrayList<CourseSchedule> holidays = null;
        ImageSize smallSize = ImageUtils.getImageSize(getContext().getResources());

        for (Course  course : list) {
            CourseSchedule parent = null;
            // May or may not have a 'normal' schedule. Can be more than one holiday event, add them
            if (!Empty.isEmpty(course.holiday_schedule)) {
                for (ScheduleHoliday schedule : course.holiday_schedule) {
                    // Holidays before today are skipped. One dated today is kept only while the
                    // current hour is not past its start hour: at 14:30 an event starting at 14:00
                    // is kept and one at 13:00 is dropped. A date not equal to startOfToday passes
                    // outright, since Date.equals compares exact instants.
                    if (schedule.date != null && !schedule.date.before(startOfToday)) {
                        // schedule is today or in the future
                        if (!schedule.date.equals(startOfToday)
                                || (hour <= de.lorletec.utils.DateUtils.getHour(schedule.start))) {
                            if (holidays == null) {
                                holidays = new ArrayList<>();
                            }
                            // Each qualifying holiday gets its own parent; the last one built is
                            // reused for the course's weekly entries below, otherwise a fresh one
                            // is made.
                            parent = new CourseSchedule(course, false, smallSize);
                            holidays.add(new CourseSchedule(parent, schedule));
                        }
                    }
                }
            }

            HoursSchedule schedule = course.getSchedule();
            // Such a course still contributes the holidays collected above.
            if (schedule == null || schedule.isEmpty()) {
                // no "normal" schedule
                continue;
            }

            if (parent == null) {
                parent = new CourseSchedule(course, false, smallSize);
            }

            // Lists are appended per course, so each weekday ends up holding the entries of all
            // courses in course order.
            result.addMondaySchedules(buildSchedules(parent, schedule.getMonday(), DateTimeConstants.MONDAY, winy, today, nextWeek));
            result.addTuesdaySchedules(buildSchedules(parent, schedule.getTuesday(), DateTimeConstants.TUESDAY, winy, today, nextWeek));
            result.addWednesdaySchedules(buildSchedules(parent, schedule.getWednesday(), DateTimeConstants.WEDNESDAY, winy, today, nextWeek));
            result.addThursdaySchedules(buildSchedules(parent, schedule.getThursday(), DateTimeConstants.THURSDAY, winy, today, nextWeek));
            result.addFridaySchedules(buildSchedules(parent, schedule.getFriday(), DateTimeConstants.FRIDAY, winy, today, nextWeek));
            result.addSaturdaySchedules(buildSchedules(parent, schedule.getSaturday(), DateTimeConstants.SATURDAY, winy, today, nextWeek));
            result.addSundaySchedules(buildSchedules(parent, schedule.getSunday(), DateTimeConstants.SUNDAY, winy, today, nextWeek));
        }

        if (holidays != null) {
            // The TreeMap sorts the groups by day and gathers all holidays of the same day, across
            // courses, into one list.
            result.holidays = new TreeMap<>();
            for (CourseSchedule schedule : holidays) {
                ArrayList<CourseSchedule> dayHolidays = result.holidays.get(schedule.day);
                if (dayHolidays == null) {
                    dayHolidays = new ArrayList<>();
                    result.holidays.put(schedule.day, dayHolidays);
                }
                dayHolidays.add(schedule);
            }
        }
        return result;
    }
}
