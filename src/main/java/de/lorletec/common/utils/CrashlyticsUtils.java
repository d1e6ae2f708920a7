package de.lorletec.common.utils;

import timber.log.Timber;

/**
 * Crash reporting. The reporting service is an outside one, so reports go to the log through
 * Timber.
 */
public final class CrashlyticsUtils {

    private CrashlyticsUtils() {
    }

    public static void logException(Throwable e) {
        // Timber drops the entry unless a tree is planted.
        Timber.e(e);
    }

    public static void log(String message) {
        Timber.i(message);
    }
}
