package de.lorletec.core.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import de.lorletec.api.modelnoproguard.project.ProjectDataModel;
import de.lorletec.core.Language;
import de.lorletec.core.model.LoginResponse;
import de.lorletec.core.model.user.Profile;

/**
 * The app's preferences, kept in the "new_prefs" file.
 */
public class Prefs {

    /** How long loaded data stays fresh before it is loaded again. */
    private static final long REFRESH_INTERVAL_MS = 60 * 60 * 1000;

    private final SharedPreferences preferences;

    public Prefs(Context context) {
        // MODE_PRIVATE: only this app can read the file.
        preferences = context.getSharedPreferences("new_prefs", Context.MODE_PRIVATE);
    }

    public SharedPreferences.Editor edit() {
        return preferences.edit();
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    public String getString(String key) {
        // Null when the key is absent.
        return preferences.getString(key, null);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public int getInt(String key) {
        // 0 when the key is absent, so absence and a stored 0 look alike.
        return preferences.getInt(key, 0);
    }

    public boolean getBoolean(String key) {
        // False when the key is absent.
        return preferences.getBoolean(key, false);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    public String getProfileId() {
        return getString("PROFILE_ID");
    }

    /** The ids of the POIs kept in the preferences. */
    public Set<String> getPois() {
        // Copied, since the set getStringSet returns must not be changed; an absent key gives an
        // empty set.
        return new HashSet<>(preferences.getStringSet("POIS", Collections.emptySet()));
    }

    /**
     * Whether the refresh interval has passed since the data of the key was last loaded; removing
     * the key forces a reload.
     */
    public boolean isLastLoadedTimePassed(String key) {
        // The strict > makes exactly one hour (3,600,000 ms) count as fresh and 3,600,001 ms as
        // passed. A key never set reads as 0, so any current time exceeds the hour and the first
        // check returns true.
        return System.currentTimeMillis() - preferences.getLong(key, 0) > REFRESH_INTERVAL_MS;
    }

    /** Stores now as the time the data of the key was loaded. */
    public void setLastLoadedTime(String key) {
        // Applied at once, so a later isLastLoadedTimePassed sees the new time.
        preferences.edit().putLong(key, System.currentTimeMillis()).apply();
    }

    public String getCountryProject() {
        return getString("COUNTRY_PROJECT");
    }

    /**
     * Stores the sign-in: tokens, profile, project and language; written into the editor, or at
     * once without one.
     */
    public void setAuthData(LoginResponse r, Profile profile, String token, String projectId, SharedPreferences.Editor editor,
                            Language language) {
        // With a caller's editor nothing is applied here; the caller applies it together with its
        // own changes.
        SharedPreferences.Editor e = editor != null ? editor : edit();
        // r and language must not be null; a null profile writes null, which removes PROFILE_ID.
        e.putString("AUTH_TOKEN", token)
                .putString("AUTH_REFRESH_TOKEN", r.refreshToken)
                .putString("PROFILE_ID", profile != null ? profile.getId() : null)
                .putString("COUNTRY_PROJECT", projectId)
                .putString("LANGUAGE", language.getCode());
        if (editor == null) {
            e.apply();
        }
    }

    /** Stores the sign-in with the project loaded for it. */
    public void setAuthData(LoginResponse r, Profile profile, String token, String projectId, ProjectDataModel project,
                            Language language) {
        // PROJECT_ID goes into the same editor as the sign-in, so the single apply below writes
        // all keys together.
        SharedPreferences.Editor e = edit().putString("PROJECT_ID", project != null ? project.id : null);
        setAuthData(r, profile, token, projectId, e, language);
        e.apply();
    }
}
