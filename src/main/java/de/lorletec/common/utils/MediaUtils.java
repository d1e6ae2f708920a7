package de.lorletec.common.utils;

import de.lorletec.BuildConfig;

/**
 * Builds image URLs on the image server.
 */
public class MediaUtils {

    /** Base of every image URL; the app's image server unless pointed elsewhere. */
    public static String imageBaseUrl = BuildConfig.IMAGE_BASE_URL;

    /**
     * URL of the image as stored.
     */
    public static String buildCloudinaryUrl(String name, String id) {
        // Has no transformation segment. For example, name "n" and id "x" give imageBaseUrl +
        // "n/x".
        return imageBaseUrl + name + "/" + id;
    }

    /**
     * URL of the image scaled to the target size. A target side of 0 follows the original aspect
     * ratio of width and height; with both 0 the image is not scaled. The extra transformation is
     * appended when not empty.
     */
    public static String getCloudinaryUrl(String name, String id, int width, int height, int targetWidth, int targetHeight, String extra) {
        // Integer division rounds down. For example, a 1200x800 original with target height 600
        // gets width 600 * 1200 / 800 = 900.
        if (targetWidth <= 0 && targetHeight > 0 && height > 0) {
            targetWidth = targetHeight * width / height;
        } else if (targetHeight <= 0 && targetWidth > 0 && width > 0) {
            targetHeight = targetWidth * height / width;
        }
        StringBuilder t = new StringBuilder();
        // The size is asked for only when both sides are known. One side alone, with no original
        // size to scale from, adds nothing.
        if (targetWidth > 0 && targetHeight > 0) {
            t.append("w_").append(targetWidth).append(",h_").append(targetHeight).append(",c_fill");
        }
        if (!Empty.isEmpty(extra)) {
            // The extra transformation joins the size with a comma, or stands alone.
            t.append(t.length() > 0 ? "," : "").append(extra);
        }
        if (t.length() == 0) {
            return buildCloudinaryUrl(name, id);
        }
        // For example, target 300x200 gives imageBaseUrl + name + "/w_300,h_200,c_fill/" + id.
        return imageBaseUrl + name + "/" + t + "/" + id;
    }
}
