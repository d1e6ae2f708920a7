package de.lorletec.utils;

import android.content.res.Resources;

import de.lorletec.common.images.ImageSize;

/**
 * Image sizes for the screen.
 */
public final class ImageUtils {

    private ImageUtils() {
    }

    /** The size of a small list image: a square a quarter of the screen's width. */
    public static ImageSize getImageSize(Resources res) {
        // Integer division: 1080 px gives 270, and 1081 px also gives 270; the width follows the
        // current orientation.
        int side = res.getDisplayMetrics().widthPixels / 4;
        return new ImageSize(side, side);
    }
}
