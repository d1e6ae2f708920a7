/*
 * Gson holder for two replacement labels, for class booking and my class schedule; each is null
 * when absent.
 */
package de.lorletec.api.modelnoproguard.project;

import com.google.gson.annotations.SerializedName;

public class RenameItemNames {

    @SerializedName("class_booking")
    public String classBooking;

    @SerializedName("my_class_schedule")
    public String myClassSchedule;

}
