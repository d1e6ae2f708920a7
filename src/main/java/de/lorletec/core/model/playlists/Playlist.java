package de.lorletec.core.model.playlists;

import com.google.gson.annotations.SerializedName;

import de.lorletec.common.images.ImageSize;
import de.lorletec.common.utils.MediaUtils;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.media.MediaContainer;

/**
 * A playlist of workouts, such as the workout of the day.
 */
public class Playlist {

    @SerializedName("_id")
    public String id;

    @SerializedName("title")
    public String title;

    /**
     * thumb below is transient, so Gson never fills it from the backend.
     */
    @SerializedName("media")
    public MediaContainer media;

    /** The thumbnail URL, built on the first call to getThumb. */
    public transient String thumb;

    /** The URL of the photo at the size, built once and kept; null without a photo. */
    public String getThumb(ImageSize size) {
        // Only the photo is used, so a playlist with just a video has no thumbnail.
        Media m = media != null ? media.photo : null;
        // Built only once: later calls return the kept URL even when they ask for another size.
        if (thumb == null && m != null) {
            thumb = MediaUtils.getCloudinaryUrl(m.cloudinary_name, m.cloudinary_id, m.width, m.height, size.width, size.height, null);
        }
        return thumb;
    }
}
