/*
 * Gson-mapped user profile with a nested settings object. The accessors guard against absent
 * nested parts, so callers get null instead of a NullPointerException. If the JSON had no
 * settings, getSafeSettings creates empty settings on its first call and stores them. Later calls
 * then return that same instance, so a studio set on it stays with this profile. getFavoritePois
 * reads through references and yields null when references is missing.
 */
package de.lorletec.core.model.user;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.modelnoproguard.MediaSimple;
import de.lorletec.core.model.References;
import de.lorletec.core.model.gyms.Poi;

import java.util.List;

/**
 * A user's profile.
 */
public class Profile {

    /** The profile's settings: the studio the user trains in. */
    public static class ProfileSettings {
        @SerializedName("studio")
        Poi studio;

        public Poi getStudio() {
            return studio;
        }

        public void setStudio(Poi studio) {
            this.studio = studio;
        }

        /**
         * Returns null while no studio is set; otherwise it returns the studio's own id.
         */
        public String getStudioId() {
            return studio != null ? studio.getId() : null;
        }
    }

    @SerializedName("_id")
    public String id;

    @SerializedName("username")
    public String username;

    @SerializedName("language")
    public String language;

    @SerializedName("country")
    public String country;

    @SerializedName("poi")
    public String poi;

    @SerializedName("share_data_to_gym")
    public Boolean share_data_to_gym;

    @SerializedName("private_qr_code")
    public MediaSimple private_qr_code;

    @SerializedName("settings")
    public ProfileSettings settings;

    @SerializedName("references")
    public References references;

    @SerializedName("body_measurement")
    public BodyMeasurementSummary body_measurement;

    /** Ids of the profiles this one blocks. */
    @SerializedName("blocking")
    public List<String> blocking;

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    /** The settings, or empty ones when the profile has none. */
    public ProfileSettings getSafeSettings() {
        if (settings == null) {
            // The new settings are kept in the field rather than handed out as a fresh object each
            // call, so setStudio on the result changes this profile.
            settings = new ProfileSettings();
        }
        return settings;
    }

    public References getReferences() {
        return references;
    }

    public void setReferences(References references) {
        this.references = references;
    }

    public List<String> getBlocking() {
        return blocking;
    }

    public List<Poi> getFavoritePois() {
        // Null means either the references or their favorites list is absent; callers cannot tell
        // which.
        return references != null ? references.favoritesPois : null;
    }
}
