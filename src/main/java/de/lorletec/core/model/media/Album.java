/*
 * Holds an album's id, owner, title and description as Gson reads them.
 */
package de.lorletec.core.model.media;

import com.google.gson.annotations.SerializedName;

/**
 * A user's photo album.
 */
public class Album {

    @SerializedName("_id")
    public String id;

    @SerializedName("owner")
    public String owner;

    @SerializedName("title")
    public String title;

    @SerializedName("desc")
    public String desc;
}
