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
    /** Each country has its own project. */
    public static final boolean IS_COUNTRY_FLAVOR = true;
    public static final boolean LS_FLAVOR = false;
    public static final boolean FIXED_PROJECT = false;
    public static final boolean FAVORITES_FLAVOR = false;
    public static final boolean SECONDARY_FAVORITES_FLAVOR = false;
    public static final boolean ADMIN_APP = false;
    public static final boolean UPLOAD_RETRY_ENABLED = true;
    public static final boolean GLOBAL_SETTINGS_DISABLED = false;
    public static final boolean SPORTRICK_ENABLED = true;
    /** POI lists are filtered by the app's allowed POIs. */
    public static final boolean USE_PROJECT_FILTER = true;
    public static final boolean SHOW_ALL_POIS = false;
    /** Streams come from the development project. */
    public static final boolean USE_DEV_PROJECT = false;

    public static final String BASE_URL = "http://localhost:8765/";
    /** Base of the image URLs that the MediaUtils classes build. */
    public static final String IMAGE_BASE_URL = BASE_URL + "images/";

    private BuildConfig() {
    }
}
