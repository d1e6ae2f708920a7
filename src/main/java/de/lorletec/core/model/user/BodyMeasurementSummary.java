/*
 * Gson fills both boxed values from the annotated keys; an absent key leaves that value null.
 */
package de.lorletec.core.model.user;

import com.google.gson.annotations.SerializedName;

/**
 * A profile's latest body values.
 */
public class BodyMeasurementSummary {

    @SerializedName("weight")
    public Double weight;

    @SerializedName("body_fat")
    public Double bodyFat;
}
