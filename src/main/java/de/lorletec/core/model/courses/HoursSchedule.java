/*
 * Holds a course's weekly times as Gson parses them, one array per weekday, each null when the
 * JSON leaves that day out. The getters return the arrays themselves, and isEmpty checks all
 * seven.
 */
package de.lorletec.core.model.courses;

import com.google.gson.annotations.SerializedName;

/**
 * The weekly schedule of a course: its times on each weekday.
 */
public class HoursSchedule {

    @SerializedName("monday")
    Schedule[] monday;
    @SerializedName("tuesday")
    Schedule[] tuesday;
    @SerializedName("wednesday")
    Schedule[] wednesday;
    @SerializedName("thursday")
    Schedule[] thursday;
    @SerializedName("friday")
    Schedule[] friday;
    @SerializedName("saturday")
    Schedule[] saturday;
    @SerializedName("sunday")
    Schedule[] sunday;

    public Schedule[] getMonday() {
        return monday;
    }

    public Schedule[] getTuesday() {
        return tuesday;
    }

    public Schedule[] getWednesday() {
        return wednesday;
    }

    public Schedule[] getThursday() {
        return thursday;
    }

    public Schedule[] getFriday() {
        return friday;
    }

    public Schedule[] getSaturday() {
        return saturday;
    }

    public Schedule[] getSunday() {
        return sunday;
    }

    /** True when no weekday has a time. */
    public boolean isEmpty() {
        // Stops at the first day that has at least one time; a null array and an empty one both
        // count as no time.
        for (Schedule[] day : new Schedule[][]{monday, tuesday, wednesday, thursday, friday, saturday, sunday}) {
            if (day != null && day.length > 0) {
                return false;
            }
        }
        return true;
    }
}
