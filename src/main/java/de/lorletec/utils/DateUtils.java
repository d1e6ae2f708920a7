package de.lorletec.utils;

import de.lorletec.core.api.gson.DateAdapter;

import java.util.Date;

import org.joda.time.DateTime;

/**
 * Dates as the backend's filters take them, and course times ("HH:mm").
 */
public final class DateUtils {

    private DateUtils() {
    }

    /** The date as UTC ISO-8601 text. */
    public static String formatDate(Date date) {
        return DateAdapter.getUTCDateFormatter().format(date);
    }

    /** The date at the time of day "HH:mm", seconds cut. */
    public static DateTime withTime(DateTime date, String time) {
        // Minutes are everything after the first colon, trimmed: "07:30" gives 7 and 30;
        // "07:30:15" fails to parse.
        return date.withTime(getHour(time), Integer.parseInt(time.substring(time.indexOf(':') + 1).trim()), 0, 0);
    }

    /** The hour of the time of day "HH:mm". */
    public static int getHour(String time) {
        // A string with no colon throws StringIndexOutOfBoundsException.
        return Integer.parseInt(time.substring(0, time.indexOf(':')).trim());
    }
}
