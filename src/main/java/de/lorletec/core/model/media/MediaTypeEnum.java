package de.lorletec.core.model.media;

import com.google.gson.annotations.SerializedName;

/**
 * Kind of an uploaded medium.
 */
public enum MediaTypeEnum {
    /**
     * Sent as "image" or "video"; any other value reads as null.
     */
    @SerializedName("image")
    IMAGE,
    @SerializedName("video")
    VIDEO
}
