package de.lorletec.core.model.media;

import com.google.gson.annotations.SerializedName;

/**
 * Media attached to an activity: a photo or a video.
 */
public class MediaContainer {

    @SerializedName("photo")
    public Media photo;

    @SerializedName("video")
    public Media video;

    /**
     * Only the photo has a getter; video is read through the field.
     */
    public Media getPhoto() {
        return photo;
    }
}
