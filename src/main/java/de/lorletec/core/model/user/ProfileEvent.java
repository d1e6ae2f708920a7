package de.lorletec.core.model.user;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * An event a profile shows, such as an artist's gig.
 */
public class ProfileEvent {

    @SerializedName("_id")
    public String id;

    @SerializedName("title")
    public String title;

    /**
     * Null when the answer has no date.
     */
    @SerializedName("date")
    public Date date;
}
