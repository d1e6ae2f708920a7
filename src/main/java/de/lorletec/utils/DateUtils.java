package de.lorletec.utils;

import de.lorletec.core.api.gson.DateAdapter;

import java.util.Date;

/**
 * Dates as the backend's filters take them.
 */
public final class DateUtils {

    private DateUtils() {
    }

    /** The date as UTC ISO-8601 text. */
    public static String formatDate(Date date) {
        return DateAdapter.getUTCDateFormatter().format(date);
    }
}
