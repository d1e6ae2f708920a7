/*
 * Wraps one photo so that Gson writes it under the photo key.
 */
package de.lorletec.core.model.media.upload;

import com.google.gson.annotations.SerializedName;

import de.lorletec.core.model.media.Media;

/**
 * An uploaded photo to attach.
 */
public class MediaRequest {

    @SerializedName("photo")
    public Media photo;

    public MediaRequest(Media photo) {
        this.photo = photo;
    }
}
