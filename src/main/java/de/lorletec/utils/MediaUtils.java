package de.lorletec.utils;

/**
 * Image URLs as the app's screens build them.
 */
public class MediaUtils extends de.lorletec.common.utils.MediaUtils {

    /** URL of the image as stored. */
    public static String getCloudinaryUrl(String name, String id) {
        // Delegates unchanged to the inherited builder in the common MediaUtils.
        return buildCloudinaryUrl(name, id);
    }
}
