package de.lorletec.common.utils;

import java.util.Calendar;

/**
 * Calendar helpers in the device's time zone.
 */
public final class DateUtils {

    private DateUtils() {
    }

    /** Cuts the calendar to midnight of its day. */
    public static void toStartOfDay(Calendar cal) {
        // HOUR_OF_DAY rather than HOUR, so afternoon times also go to 0:00.
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
    }

    public static int getWeekNumber(Calendar cal) {
        // The numbering follows the calendar's first day of week and minimal days in the first
        // week, which come from its locale.
        return cal.get(Calendar.WEEK_OF_YEAR);
    }
}
