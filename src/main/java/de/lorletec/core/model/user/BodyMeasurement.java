/*
 * Gson fills one body measurement from the annotated JSON keys; the boxed Double fields stay null
 * when a value is absent.
 */
package de.lorletec.core.model.user;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * One measurement of a user's body.
 */
public class BodyMeasurement {

    @SerializedName("_id")
    public String id;

    @SerializedName("weight")
    public Double weight;

    @SerializedName("body_fat")
    public Double bodyFat;

    @SerializedName("created")
    public Date created;
}
