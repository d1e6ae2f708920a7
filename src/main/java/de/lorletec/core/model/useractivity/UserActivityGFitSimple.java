package de.lorletec.core.model.useractivity;

import com.google.gson.annotations.SerializedName;

/**
 * An activity imported from Google Fit: its id and the reference of the imported workout.
 */
public class UserActivityGFitSimple {

    @SerializedName("_id")
    public String id;

    /**
     * Primitive long, so an answer without the reference reads as 0.
     */
    @SerializedName("reference")
    public long reference;
}
