/*
 * Holds a photo gallery's id and title as Gson reads them.
 */
package de.lorletec.core.model.news;

import com.google.gson.annotations.SerializedName;

/**
 * A gallery of photos.
 */
public class PhotoStream {

    @SerializedName("_id")
    public String id;

    @SerializedName("title")
    public String title;
}
