package de.lorletec.core.model.media;

import com.google.gson.annotations.SerializedName;

/**
 * What an upload is for.
 */
public enum MediaUploadTypeEnum {
    /**
     * Sent as "studio_image" and "wod_image", not as the constant names.
     */
    @SerializedName("studio_image")
    STUDIO_IMAGE,
    @SerializedName("wod_image")
    WOD_IMAGE
}
