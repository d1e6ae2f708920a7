/*
 * Gson model holding a link and its backLink string.
 */
package de.lorletec.api.modelnoproguard;

import com.google.gson.annotations.SerializedName;

public class OpenLinkModel {

    @SerializedName("link")
    public String link;

    @SerializedName("backLink")
    public String backLink;
}
