package de.lorletec.core.model.media;

/**
 * Fields of a stored image, as the backend's select lists name them.
 */
public final class Cloudinary {

    private Cloudinary() {
    }

    /** The image fields under the prefix, e.g. "media.thumb.cloudinary_id,...". */
    public static String toSelect(String prefix) {
        // Four comma-joined fields with no trailing comma; for example, "a" gives
        // "a.cloudinary_id,a.cloudinary_name,a.width,a.height".
        return prefix + ".cloudinary_id," + prefix + ".cloudinary_name," + prefix + ".width," + prefix + ".height";
    }
}
