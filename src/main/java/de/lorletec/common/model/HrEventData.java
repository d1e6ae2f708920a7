package de.lorletec.common.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * A heart rate reading sent to a livestream.
 */
public class HrEventData {

    @SerializedName("hr")
    public int hr;

    /**
     * A Date, so its JSON form depends on which date adapter the Gson instance has registered.
     */
    @SerializedName("date")
    public Date date;
}
