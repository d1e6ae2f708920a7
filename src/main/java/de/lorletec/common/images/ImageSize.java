package de.lorletec.common.images;

/**
 * Target size of an image in pixels.
 */
public class ImageSize {
    /**
     * Both sides are final and unchecked, so zero or negative sizes pass through.
     */
    public final int width;
    public final int height;

    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
