/*
 * Gson holder with one boxed flag, so an absent is_video_muted stays null.
 */
package de.lorletec.api.modelnoproguard.project;

import com.google.gson.annotations.SerializedName;

public class GlobalAppSettings {

    @SerializedName("is_video_muted")
    public Boolean isVideoMuted;

}
