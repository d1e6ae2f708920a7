package de.lorletec.common.utils;

import de.lorletec.BuildConfig;

/**
 * Reads build constants by name.
 */
public final class ConfigReflect {

    private ConfigReflect() {
    }

    /**
     * The String constant of {@link BuildConfig} with that name, or null when there is none.
     */
    public static String getConfigString(String name) {
        try {
            // get(null) reads a static field. For an instance field of that name it throws
            // NullPointerException, which is not caught here.
            Object value = BuildConfig.class.getField(name).get(null);
            // A constant of any other type also gives null.
            return value instanceof String ? (String) value : null;
        } catch (NoSuchFieldException | IllegalAccessException e) {
            return null;
        }
    }
}
