package de.lorletec.core.store;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences, kept in the "new_prefs" file.
 */
public class Prefs {

    private final SharedPreferences preferences;

    public Prefs(Context context) {
        preferences = context.getSharedPreferences("new_prefs", Context.MODE_PRIVATE);
    }

    public SharedPreferences.Editor edit() {
        return preferences.edit();
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public boolean getBoolean(String key) {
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
}
