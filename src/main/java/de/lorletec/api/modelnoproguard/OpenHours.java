/*
 * Holds one day's opening hours as up to two start/stop string ranges, built from server entries
 * by merge and shown through toString. It can also be written to a Parcel, but only the four time
 * strings are written, so day and dayGroup read back as 0.
 */
package de.lorletec.api.modelnoproguard;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import de.lorletec.common.utils.Empty;

public class OpenHours implements Parcelable {

    @SerializedName("start")
    public String start;

    @SerializedName("stop")
    public String stop;

    public int day;

    public int dayGroup;

    // second start time in the day (used together with secondStop)
    // for gyms with multiple opening hours in one day
    public String secondStart;
    // second stop time in the day (used together with secondStart)
    // for gyms with multiple opening hours in one day
    public String secondStop;

    public OpenHours() {
    }

    /**
     * Uses at most the first two entries: the first becomes start/stop, the second becomes
     * secondStart/secondStop, and any further entries are dropped. Returns null for a null or
     * empty array, or when every considered entry lacks a start.
     */
    public static OpenHours merge(int day, OpenHours[] hours, int dayGroup) {
        if (Empty.isEmptyArray(hours)) {
            return null;
        }

        // no start time at all -> nothing to merge
        if (hours.length > 1) {
            // With two or more entries, a null start in only one of them still produces a result;
            // e.g. a null first start and a second start of 14:00 give start null and secondStart
            // 14:00.
            if (hours[0].getStart() == null && hours[1].getStart() == null) {
                return null;
            }
        } else {
            if (hours[0].getStart() == null) {
                return null;
            }
        }

        OpenHours merged = new OpenHours();
        merged.day = day;
        merged.dayGroup = dayGroup;

        OpenHours hour;
        hour = hours[0];
        merged.setStart(hour.getStart());
        merged.setStop(hour.getStop());

        if (hours.length > 1) {
            hour = hours[1];
            merged.secondStart = hour.getStart();
            merged.secondStop = hour.getStop();
        }

        return merged;
    }

    public String getStart() {
        return start;
    }

    public String getStop() {
        return stop;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setStop(String stop) {
        this.stop = stop;
    }

    @Override
    public String toString() {
        // Example: 08:00-12:00 plus 14:00-20:00 prints "08:00 - 12:00, 14:00 - 20:00", and with
        // start null only the second range is printed.
        if (secondStart != null) {
            return start == null ?
                    String.format("%s - %s", secondStart, secondStop) :
                    String.format("%s - %s, %s - %s", start, stop, secondStart, secondStop);
        }

        if (start != null) {
            return String.format("%s - %s", start, stop);
        }

        // If neither range has a start, the result is an empty string.
        return "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor must read these four strings in the same order.
        dest.writeString(this.start);
        dest.writeString(this.stop);
        dest.writeString(this.secondStart);
        dest.writeString(this.secondStop);
    }

    protected OpenHours(Parcel in) {
        this.start = in.readString();
        this.stop = in.readString();
        this.secondStart = in.readString();
        this.secondStop = in.readString();
    }

    public static final Parcelable.Creator<OpenHours> CREATOR = new Parcelable.Creator<OpenHours>() {
        @Override
        public OpenHours createFromParcel(Parcel source) {
            return new OpenHours(source);
        }

        @Override
        public OpenHours[] newArray(int size) {
            return new OpenHours[size];
        }
    };
}
