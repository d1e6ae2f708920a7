/*
 * Groups course plan entries into one final list per weekday, each filled through its matching add
 * method, plus an optional day-sorted map of holiday events. The lists start empty and are never
 * replaced, so the add methods only append, and repeated calls add the same entries again rather
 * than replacing them.
 */
package de.lorletec.core.model.courses;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

/**
 * The courses of a week, one list per weekday, and the holiday events grouped by day.
 */
public class CourseSchedules {

    /**
     * Final and created empty, so readers never see null; entries keep the order in which they
     * were added.
     */
    public final List<CourseSchedule> monday = new ArrayList<>();
    public final List<CourseSchedule> tuesday = new ArrayList<>();
    public final List<CourseSchedule> wednesday = new ArrayList<>();
    public final List<CourseSchedule> thursday = new ArrayList<>();
    public final List<CourseSchedule> friday = new ArrayList<>();
    public final List<CourseSchedule> saturday = new ArrayList<>();
    public final List<CourseSchedule> sunday = new ArrayList<>();

    /** Holiday events by day, null when there are none. */
    public TreeMap<Date, ArrayList<CourseSchedule>> holidays;

    /**
     * Appends the whole list; a null argument throws from addAll.
     */
    public void addMondaySchedules(List<CourseSchedule> schedules) {
        monday.addAll(schedules);
    }

    public void addTuesdaySchedules(List<CourseSchedule> schedules) {
        tuesday.addAll(schedules);
    }

    public void addWednesdaySchedules(List<CourseSchedule> schedules) {
        wednesday.addAll(schedules);
    }

    public void addThursdaySchedules(List<CourseSchedule> schedules) {
        thursday.addAll(schedules);
    }

    public void addFridaySchedules(List<CourseSchedule> schedules) {
        friday.addAll(schedules);
    }

    public void addSaturdaySchedules(List<CourseSchedule> schedules) {
        saturday.addAll(schedules);
    }

    public void addSundaySchedules(List<CourseSchedule> schedules) {
        sunday.addAll(schedules);
    }
}
