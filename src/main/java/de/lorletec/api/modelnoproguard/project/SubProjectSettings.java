package de.lorletec.api.modelnoproguard.project;

import com.google.gson.annotations.SerializedName;

import de.lorletec.common.project.Load;

/**
 * Feature flags a sub-project may set; the {@link Load} fields override the project's own when a
 * sub-project's settings are applied.
 */
public class SubProjectSettings {

    /**
     * These are primitive booleans, so a flag missing from the JSON reads as false and is copied
     * over as false.
     */
    @Load
    @SerializedName("enableHealthCheck")
    public boolean enableHealthCheck;

    @Load
    @SerializedName("enablePhotostream")
    public boolean enablePhotostream;

    @Load
    @SerializedName("enableLivestreams")
    public boolean enableLivestreams;

    @Load
    @SerializedName("enableSportrick")
    public boolean enableSportrick;

    @SerializedName("enableBodyScanIQ")
    public boolean enableBodyScanIQ;

    public boolean isHCEnabled() {
        return enableHealthCheck;
    }
}
