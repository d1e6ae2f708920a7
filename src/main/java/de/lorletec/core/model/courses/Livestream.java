/*
 * Holds a livestream's id and title as Gson reads them.
 */
package de.lorletec.core.model.courses;

import com.google.gson.annotations.SerializedName;

/**
 * A livestreamed course.
 */
public class Livestream {

    @SerializedName("_id")
    public String id;

    @SerializedName("title")
    public String title;
}
