package de.lorletec.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import de.fitplus.R;
import de.lorletec.common.views.TabLayoutAuto;

/**
 * Gives views and drawables the app's colors.
 */
public final class TintUtils {

    private TintUtils() {
    }

    /**
     * Selected or checked states show the first color, all others the second.
     */
    public static ColorStateList createStateList(int selectedColor, int color) {
        // The first matching state wins, so the empty set has to come last as the default.
        int[][] states = {{android.R.attr.state_selected}, {android.R.attr.state_checked}, {}};
        // The colors line up with the states by position.
        return new ColorStateList(states, new int[]{selectedColor, selectedColor, color});
    }

    /** The indicator in the color; texts and icons follow the tint's states. */
    public static void tintTabLayout(TabLayout tabs, int color, ColorStateList tint) {
        tabs.setSelectedTabIndicatorColor(color);
        tabs.setTabTextColors(tint);
        tabs.setTabIconTint(tint);
    }

    public static void tintTabLayoutAuto(TabLayoutAuto tabs, int color, ColorStateList tint) {
        // TabLayoutAuto is a TabLayout, so it takes the same tint.
        tintTabLayout(tabs, color, tint);
    }

    public static void tintBottomNavigation(BottomNavigationView navigation, ColorStateList tint) {
        navigation.setItemIconTintList(tint);
        navigation.setItemTextColor(tint);
    }

    /** The button in the background tint (none for null) with its icon in the icon tint. */
    public static void tintFab(FloatingActionButton fab, ColorStateList background, ColorStateList icon) {
        fab.setBackgroundTintList(background);
        fab.setImageTintList(icon);
    }

    public static void tintBackground(int color, View view) {
        view.setBackgroundTintList(ColorStateList.valueOf(color));
    }

    public static void tintImage(ImageView view, int color) {
        view.setImageTintList(ColorStateList.valueOf(color));
    }

    /** The button in the color, shown inactive while disabled, with its text in textColor. */
    public static void tintButton(Context context, int color, int textColor, Button button) {
        // -state_enabled matches a disabled button. It has to come before the empty default.
        int[][] states = {{-android.R.attr.state_enabled}, {}};
        int inactive = ContextCompat.getColor(context, R.color.color_inactive_light);
        button.setBackgroundTintList(new ColorStateList(states, new int[]{inactive, color}));
        button.setTextColor(textColor);
    }

    /** Draws the drawable's shape in the color. */
    public static void tintDrawable(Drawable drawable, int color) {
        // SRC_IN keeps the drawable's alpha and replaces its colors, so the shape keeps its
        // outline.
        drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
    }

    /** The toolbar in the color and the status bar above it in statusBarColor. */
    public static void colorToolbar(Toolbar toolbar, Activity activity, int color, int statusBarColor) {
        toolbar.setBackgroundColor(color);
        // setStatusBarColor exists only from API 21 on.
        activity.getWindow().setStatusBarColor(statusBarColor);
    }

    public static void setViewColor(View view, int color) {
        view.setBackgroundColor(color);
    }
}
