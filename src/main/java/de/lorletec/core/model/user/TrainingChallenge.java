package de.lorletec.core.model.user;

import com.google.gson.annotations.SerializedName;

/**
 * A profile's part in a training challenge.
 */
public class TrainingChallenge {

    @SerializedName("_id")
    public String id;

    /**
     * Kept as the raw string the backend sends under "challenge".
     */
    @SerializedName("challenge")
    public String challenge;
}
