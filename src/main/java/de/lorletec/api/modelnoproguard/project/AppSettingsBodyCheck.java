/*
 * Gson holder for one flag, show_health_score_in_home; an absent key leaves it false.
 */
package de.lorletec.api.modelnoproguard.project;

import com.google.gson.annotations.SerializedName;

public class AppSettingsBodyCheck {

    @SerializedName("show_health_score_in_home")
    public boolean showHealthScoreInHome;

}
