package de.lorletec.api.modelnoproguard;

import com.google.gson.annotations.SerializedName;

/**
 * One stored image: its cloud name and id with the original size.
 */
public class MediaSimple {

    @SerializedName("cloudinary_name")
    public String cloudinary_name;

    @SerializedName("cloudinary_id")
    public String cloudinary_id;

    /**
     * The original pixel size. getCloudinaryUrl uses it to keep the aspect ratio when one target
     * side is 0. It is 0 when the JSON has no value.
     */
    @SerializedName("width")
    public int width;

    @SerializedName("height")
    public int height;
}
