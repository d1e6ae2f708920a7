package de.lorletec.common.utils;

import android.content.Context;

/**
 * Screen helpers.
 */
public final class SystemUtils {

    private SystemUtils() {
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
