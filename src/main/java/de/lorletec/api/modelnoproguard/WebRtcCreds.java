/*
 * Gson model holding a username and credential string pair.
 */
package de.lorletec.api.modelnoproguard;

import com.google.gson.annotations.SerializedName;

public class WebRtcCreds {

    @SerializedName("username")
    public String username;

    @SerializedName("credential")
    public String credential;
}
