/*
 * Gson holder for three legal texts read from imprint, privacy and contact; each stays null when
 * absent.
 */
package de.lorletec.api.modelnoproguard.project;

import com.google.gson.annotations.SerializedName;

public class ApplicationSettingsLegal {

    @SerializedName("imprint")
    public String imprint;

    @SerializedName("privacy")
    public String privacy;

    @SerializedName("contact")
    public String contact;
}
