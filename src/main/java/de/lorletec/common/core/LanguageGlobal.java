package de.lorletec.common.core;

import java.util.Locale;

/**
 * The language the app speaks to the backend in, reachable without the object graph.
 */
public final class LanguageGlobal {

    /**
     * volatile, so a language set on one thread is seen by readers on others. null means the
     * device's language applies.
     */
    private static volatile String language;

    private LanguageGlobal() {
    }

    /** The user's language, else the device's. */
    public static String getLanguage() {
        return language != null ? language : Locale.getDefault().getLanguage();
    }

    public static void setLanguage(String language) {
        LanguageGlobal.language = language;
    }
}
