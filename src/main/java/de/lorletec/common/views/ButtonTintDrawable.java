/*
 * Button that fulfils TintableDrawable by giving each of its relative compound drawables (start,
 * top, end, bottom) one flat color. The constructors only pass through to Button.
 */
package de.lorletec.common.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A button whose compound drawables take the tint it is given.
 */
public class ButtonTintDrawable extends Button implements TintableDrawable {

    public ButtonTintDrawable(Context context) {
        super(context);
    }

    public ButtonTintDrawable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setDrawablesTint(int color) {
        for (Drawable drawable : getCompoundDrawablesRelative()) {
            if (drawable != null) {
                // mutate gives this drawable its own state, so the tint does not spread to other
                // views that share the same drawable resource; empty slots are skipped.
                drawable.mutate().setTintList(ColorStateList.valueOf(color));
            }
        }
    }
}
