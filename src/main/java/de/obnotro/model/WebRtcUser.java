package de.obnotro.model;

import com.google.gson.annotations.SerializedName;

/**
 * A peer of a video chat: its user id, display name and media stream id.
 */
public class WebRtcUser {
    /**
     * JSON keys come from the annotations, so renaming fields keeps the format.
     */
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("streamId")
    public String streamId;
}
