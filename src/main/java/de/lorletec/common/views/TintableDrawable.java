package de.lorletec.common.views;

/**
 * A text view whose compound drawables take a tint.
 */
public interface TintableDrawable {

    /**
     * color is a color value as given to ColorStateList.valueOf, not a resource id.
     */
    void setDrawablesTint(int color);
}
