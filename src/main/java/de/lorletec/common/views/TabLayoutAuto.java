package de.lorletec.common.views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * The tab layout of the app's screens; Configuration tints it like a TabLayout.
 */
public class TabLayoutAuto extends TabLayout {

    /**
     * The constructor with attributes lets layouts inflate it from XML.
     */
    public TabLayoutAuto(Context context) {
        super(context);
    }

    public TabLayoutAuto(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
