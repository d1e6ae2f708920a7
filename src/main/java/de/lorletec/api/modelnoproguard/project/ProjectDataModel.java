package de.lorletec.api.modelnoproguard.project;

import com.google.gson.annotations.SerializedName;

import de.lorletec.common.project.Load;

public class ProjectDataModel {

    @Load("id")
    @SerializedName("id")
    public String id;

    @SerializedName("sub_parent")
    public String subParent;

    @Load("parent")
    @SerializedName("parent")
    public String parent;

    @SerializedName("settings")
    public ProjectSettings settings;

    @SerializedName("application_settings")
    public ApplicationSettings applicationSettings;


    /**
     * Creates settings if they are missing, so a sub-project can always be merged in. An empty
     * sportrickId turns Sportrick off. A null subProject throws.
     */
    public void applySubProjectSettings(SubProject subProject, String sportrickId) {
        if (settings == null) {
            settings = new ProjectSettings();
        }
        settings.applySettings(subProject.settings, sportrickId);
    }


    /**
     * Reads false when no settings have been loaded.
     */
    public boolean isCountrySettingsEnabled(){
        if(settings == null){
            return false;
        }
        return settings.enableCountrySettings;
    }

    public boolean isLanguageSettingsEnabled(){
        if(settings == null){
            return false;
        }
        return settings.enableLanguageSettings;
    }
}
