package de.obnotro.model;

import com.google.gson.annotations.SerializedName;

/**
 * Kind of a session description, in its wire form.
 */
public enum SdpType {
    /**
     * Gson uses these lowercase names, not the constant names, on the wire.
     */
    @SerializedName("offer")
    OFFER,
    @SerializedName("pranswer")
    PRANSWER,
    @SerializedName("answer")
    ANSWER
}
