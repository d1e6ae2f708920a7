/*
 * Gson holder for a sub-project: its id, livestream project, application settings and the
 * SubProjectSettings that a project merges into its own settings.
 */
package de.lorletec.api.modelnoproguard.project;

import com.google.gson.annotations.SerializedName;

public class SubProject {
    @SerializedName("id")
    public String id;
    @SerializedName("livestream_project")
    public String livestreamProject;
    @SerializedName("application_settings")
    public ApplicationSettings applicationSettings;
    @SerializedName("settings")
    public SubProjectSettings settings;
}
