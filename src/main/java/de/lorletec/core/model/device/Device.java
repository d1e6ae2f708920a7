package de.lorletec.core.model.device;

import com.google.gson.annotations.SerializedName;

/**
 * A device registered for push notifications: the hardware id and the profile it belongs to.
 */
public class Device {

    @SerializedName("_id")
    public String _id;

    @SerializedName("device")
    public String device;

    /**
     * owner is a plain id string, not an embedded profile.
     */
    @SerializedName("owner")
    public String owner;
}
