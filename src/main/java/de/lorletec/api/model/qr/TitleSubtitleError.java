/*
 * Gson model for the title and subtitle pair carried in a checkin error's desc_obj.
 */
package de.lorletec.api.model.qr;

import com.google.gson.annotations.SerializedName;

public class TitleSubtitleError {

    @SerializedName("title")
    public String title;
    @SerializedName("sub_title")
    public String sub_title;
}
