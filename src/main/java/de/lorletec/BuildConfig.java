package de.lorletec;

/**
 * Build constants of this flavour: a custom app of the primary flavour, talking to the backend on
 * this machine.
 */
public final class BuildConfig {
    public static final boolean CUSTOM_APP = true;
    public static final boolean IS_SECONDARY_FLAVOR = false;
    /** Whether the feature the custom app's settings can hide is on in other builds. */
    public static final boolean FEATURE_ENABLED = true;
    public static final boolean PERSONAL_TRAINERS = false;

    public static final String BASE_URL = "http://localhost:8765/";
    /** Base of the image URLs that the MediaUtils classes build. */
    public static final String IMAGE_BASE_URL = BASE_URL + "images/";

    private BuildConfig() {
    }
}
