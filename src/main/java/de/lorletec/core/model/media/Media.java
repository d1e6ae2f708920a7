package de.lorletec.core.model.media;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.modelnoproguard.MediaSimple;

/**
 * A stored photo or video with its title and description.
 */
public class Media extends MediaSimple {

    /**
     * Adds id, title and desc to the stored-image fields of MediaSimple, such as cloudinary_id.
     */
    @SerializedName("_id")
    public String id;

    @SerializedName("title")
    public String title;

    @SerializedName("desc")
    public String desc;
}
