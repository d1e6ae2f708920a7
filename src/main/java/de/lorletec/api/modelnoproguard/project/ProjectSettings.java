/*
 * Extends SubProjectSettings with project-wide values read by Gson, such as the web base URL,
 * logo, routes and three feature flags, and can merge a sub-project's settings into itself.
 */
package de.lorletec.api.modelnoproguard.project;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.modelnoproguard.MediaSimple;
import de.lorletec.common.project.Load;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.ReflectionUtils;

public class ProjectSettings extends SubProjectSettings {

    @SerializedName("web-base-url")
    public String webBaseUrl;
    @SerializedName("logo")
    public MediaSimple logo;
    @SerializedName("web-routes")
    public Routes webRoutes;

    @SerializedName("enableCountrySettings")
    public boolean enableCountrySettings;

    @SerializedName("enableLanguageSettings")
    public boolean enableLanguageSettings;

    @SerializedName("enableMusicPlaylists")
    public boolean enableMusicPlaylists;

    /**
     * The subProjectSettings argument is the source and this object is the target.
     */
    public void applySettings(SubProjectSettings subProjectSettings, String sportrickId) {
        // copies the fields marked with @Load from the given settings
        ReflectionUtils.copyAnnotatedFields(this, subProjectSettings, Load.class);
        // Runs after the copy, so an empty Sportrick id switches Sportrick off whatever value the
        // copy brought in; a non-empty id leaves the current value unchanged.
        if (Empty.isEmpty(sportrickId)) {
            enableSportrick = false;
        }
    }

}
