/*
 * Gson model of a checkin response, also used to parse error bodies, where is_out true marks a
 * checkout rather than a checkin.
 */
package de.lorletec.api.model.qr;

import com.google.gson.annotations.SerializedName;

public class CheckinResult {

    @SerializedName("is_out")
    public boolean is_out;
    @SerializedName("code")
    public int code;
    @SerializedName("message")
    public String message;
    @SerializedName("desc_obj")
    public TitleSubtitleError desc_obj;
}
