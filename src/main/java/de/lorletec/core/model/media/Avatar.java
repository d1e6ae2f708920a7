/*
 * Holds a stored picture's id, file name, description, MIME type and URL as Gson reads them.
 */
package de.lorletec.core.model.media;

import com.google.gson.annotations.SerializedName;

/**
 * A profile's picture as stored.
 */
public class Avatar {

    @SerializedName("_id")
    public String id;

    @SerializedName("filename")
    public String filename;

    @SerializedName("description")
    public String description;

    @SerializedName("mime")
    public String mime;

    @SerializedName("url")
    public String url;
}
