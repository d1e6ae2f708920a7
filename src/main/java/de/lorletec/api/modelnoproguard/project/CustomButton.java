/*
 * Gson holder for a custom menu button's title plus two URL strings, service_url and url.
 */
package de.lorletec.api.modelnoproguard.project;

import com.google.gson.annotations.SerializedName;

public class CustomButton {

    @SerializedName("service_url")
    public String serviceUrl;

    @SerializedName("title")
    public String title;

    @SerializedName("url")
    public String url;
}
