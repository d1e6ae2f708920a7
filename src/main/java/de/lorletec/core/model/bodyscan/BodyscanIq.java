package de.lorletec.core.model.bodyscan;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * A body scan result with its health score.
 */
public class BodyscanIq {

    @SerializedName("_id")
    public String id;

    @SerializedName("created")
    public Date created;

    /**
     * A missing health_score reads as 0, the same as a real score of 0.
     */
    @SerializedName("health_score")
    public float healthScore;
}
