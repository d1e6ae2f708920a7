package de.lorletec.core.db;

import android.content.SharedPreferences;

import de.lorletec.BuildConfig;
import de.lorletec.api.ApiFactory;
import de.lorletec.api.modelnoproguard.project.ProjectDataModel;
import de.lorletec.api.modelnoproguard.project.ProjectSettings;
import de.lorletec.common.utils.Compare;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.Configuration;
import de.lorletec.core.db.model.CustomApps;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.user.User;
import de.lorletec.core.store.AuthDataStore;
import de.lorletec.core.store.Prefs;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The signed-in user's settings and the project's, kept in the preferences; appData is the app's
 * CustomApps row.
 */
@Singleton
public class Settings {

    /** A part of the settings stored as one JSON value. */
    public abstract static class Stored {
        /**
         * Transient, so Gson leaves them out of the stored JSON; load sets them after every read.
         */
        transient Prefs prefs;
        transient String key;

        /**
         * Writes at once under this part's key; works only on instances made by load, which sets
         * prefs and key.
         */
        public void save() {
            prefs.putString(key, ApiFactory.GSON.toJson(this));
        }
    }

    /** The user's language and country, and whether courses and a health check exist. */
    public static class ProfileSettings extends Stored {
        public String language;
        public String country;
        public boolean coursesExist;
        public boolean healthCheckExist;
    }

    /** The user's studio and its health points. */
    public static class StudioSettings extends Stored {
        public String studioId;
        public float healthPoints;

        /**
         * Only sets the value; save must be called to store it.
         */
        public void setHealthPoints(float healthPoints) {
            this.healthPoints = healthPoints;
        }
    }

    /** The POI the user belongs to and its livestream project. */
    public static class UserData extends Stored {
        public String poiId;
        public String poiTitle;
        public String livestreamProject;
        /** 2: the livestream project has a sub parent, 1: a parent, 0: none. */
        public int livestreamType;

        /**
         * Takes over the POI (none when null); when save is set, the change is written into the
         * editor, or stored at once without one. True when the POI changed.
         */
        public boolean updatePoi(Poi poi, boolean save, SharedPreferences.Editor editor) {
            // A null POI clears both id and title.
            String id = poi != null ? poi.getId() : null;
            String title = poi != null ? poi.title : null;
            // Unchanged id and title: nothing is written and false is returned, whatever save
            // says.
            if (Compare.isEqual(id, poiId) && Compare.isEqual(title, poiTitle)) {
                return false;
            }
            poiId = id;
            poiTitle = title;
            if (save) {
                if (editor == null) {
                    save();
                } else {
                    // Goes into the caller's editor and is stored only when the caller commits or
                    // applies it.
                    editor.putString(key, ApiFactory.GSON.toJson(this));
                }
            }
            return true;
        }
    }

    /** The local copy of the user's profile. */
    public static class LocalProfile extends Stored {
        public String id;
        public String subProjectId;
        public String subSubProjectId;
        /**
         * Transient, so a pending change is lost on restart; updateProfile sets it.
         */
        transient boolean changed;

        /** Whether the profile changed without the user looking; reset clears that. */
        public boolean hasChanges(boolean reset) {
            boolean c = changed;
            if (reset) {
                changed = false;
            }
            return c;
        }

        public boolean isEmpty() {
            return Empty.isEmpty(id);
        }
    }

    /** The app's own data; showEvents is its CustomApps row. */
    public static class AppData {
        public final CustomApps showEvents;

        AppData(CustomApps customApps) {
            this.showEvents = customApps;
        }
    }

    public String profileId;
    public final AppData appData;

    private final Prefs prefs;
    private final ProfileSettings profileSettings;
    private final StudioSettings studioSettings;
    private final UserData userData;
    private final LocalProfile profile;
    private ProjectDataModel project;

    @Inject
    public Settings(Prefs prefs, Configuration configuration) {
        this.prefs = prefs;
        appData = new AppData(configuration.customApps);
        profileId = prefs.getProfileId();
        // Each part is read from its own key, or made with default values when that key holds
        // nothing.
        profileSettings = load(ProfileSettings.class, "SETTINGS_PROFILE");
        studioSettings = load(StudioSettings.class, "SETTINGS_STUDIO");
        userData = load(UserData.class, "SETTINGS_USER_DATA");
        profile = load(LocalProfile.class, "SETTINGS_LOCAL_PROFILE");
        // Gson yields null for a null or empty string, so project may stay null;
        // getProjectSettings allows for that.
        project = ApiFactory.GSON.fromJson(prefs.getString("SETTINGS_PROJECT"), ProjectDataModel.class);
    }

    /**
     * Every Stored subclass needs a no-argument constructor for the fallback, or this throws
     * IllegalStateException.
     */
    private <T extends Stored> T load(Class<T> type, String key) {
        T stored = ApiFactory.GSON.fromJson(prefs.getString(key), type);
        if (stored == null) {
            try {
                stored = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        stored.prefs = prefs;
        stored.key = key;
        return stored;
    }

    public ProfileSettings getProfileSettings() {
        return profileSettings;
    }

    public StudioSettings getStudioSettings() {
        return studioSettings;
    }

    public UserData getUserData() {
        return userData;
    }

    public LocalProfile getProfile() {
        return profile;
    }

    public ProjectDataModel getProject() {
        return project;
    }

    /** The project's settings, empty ones before any project was loaded. */
    public ProjectSettings getProjectSettings() {
        // Without a project a fresh ProjectSettings is made on each call, so writes to it are not
        // kept.
        return project != null && project.settings != null ? project.settings : new ProjectSettings();
    }

    /** Whether the project's settings switch the photostream on. */
    public boolean isPhotostreamEnabled() {
        return getProjectSettings().enablePhotostream;
    }

    /** Stores the project; true when it differs from the one stored. */
    public boolean updateProject(ProjectDataModel project) {
        // Compared as JSON text with the stored one, so loading an equal project again reports no
        // change; a null project is stored as the text null and read back as null.
        String json = ApiFactory.GSON.toJson(project);
        // Kept in memory even when unchanged, so getProject returns the instance passed in.
        this.project = project;
        if (json.equals(prefs.getString("SETTINGS_PROJECT"))) {
            return false;
        }
        prefs.putString("SETTINGS_PROJECT", json);
        return true;
    }

    /**
     * Takes over the profile's language, country, studio and id. A change that was neither a
     * refresh nor asked for in the foreground is kept as a pending change of the profile.
     */
    public void updateProfile(Profile p, boolean isRefresh, boolean requestedForeground) {
        // p must not be null; each part is saved on its own, three separate writes.
        profileSettings.language = p.language;
        profileSettings.country = p.country;
        profileSettings.save();
        studioSettings.studioId = p.getSafeSettings().getStudioId();
        studioSettings.save();
        profile.id = p.getId();
        // The or keeps an earlier pending change until hasChanges(true) clears it: a background
        // change followed by a refresh still reports a change.
        profile.changed |= !isRefresh && !requestedForeground;
        profile.save();
    }

    /** The signed-in user and profile. */
    public void setUser(User user, String profileId, Profile profile) {
        this.profileId = profileId;
        if (profile != null) {
            // Passed as a foreground refresh, so this never marks a pending change.
            updateProfile(profile, true, true);
        }
    }

    /** Sportrick needs the build, the project's setting and a signed-in user. */
    public boolean isSportrickEnabled(Prefs prefs, AuthDataStore authDataStore) {
        // Uses the prefs passed in, not this object's; the build flag is checked first, then the
        // project setting, a non-empty token and a user signed in by name or Facebook.
        return BuildConfig.SPORTRICK_ENABLED && getProjectSettings().enableSportrick
                && !Empty.isEmpty(prefs.getString("AUTH_TOKEN"))
                && (authDataStore.getUsername() != null || authDataStore.getFacebookAccessToken() != null);
    }
}
