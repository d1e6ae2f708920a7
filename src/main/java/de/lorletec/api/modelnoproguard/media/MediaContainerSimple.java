package de.lorletec.api.modelnoproguard.media;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.modelnoproguard.MediaSimple;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.MediaUtils;

import java.util.List;

/**
 * Media of an item: a thumb and header images.
 */
public class MediaContainerSimple {

    @SerializedName("thumb")
    public MediaSimple thumb;

    @SerializedName("headers")
    public List<MediaSimple> headers;

    /**
     * The first header, else the thumb; null when there is neither.
     */
    public MediaSimple getHeaderOrThumbMedia() {
        // A null first header falls back to the thumb, and later headers are never looked at.
        if (!Empty.isEmptyList(headers) && headers.get(0) != null) {
            return headers.get(0);
        }
        return thumb;
    }

    /**
     * URL of the thumb scaled to a square of the given side, or null without a thumb.
     */
    public String getThumb(int size) {
        // Without an id there is no image to address, so no URL is built.
        if (thumb == null || Empty.isEmpty(thumb.cloudinary_id)) {
            return null;
        }
        // Both target sides equal size, so the image is cropped to a square. A size of 0 leaves
        // both sides unset and gives the unscaled image.
        return MediaUtils.getCloudinaryUrl(thumb.cloudinary_name, thumb.cloudinary_id, thumb.width, thumb.height, size, size, "");
    }
}
