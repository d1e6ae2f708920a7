package de.lorletec.core.model.media.upload;

import com.google.gson.annotations.SerializedName;

import de.lorletec.core.image.UploadToCloudinaryEvent;
import de.lorletec.core.model.media.Media;

/**
 * An uploaded image as it is attached to what is sent to the backend.
 */
public class MediaUploadContainer {

    @SerializedName("photo")
    public Media photo;

    public MediaUploadContainer(UploadToCloudinaryEvent event) {
        this.photo = event.result;
    }
}
