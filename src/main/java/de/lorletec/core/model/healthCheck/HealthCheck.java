package de.lorletec.core.model.healthCheck;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;

/**
 * A health check of a member: the known contraindications and a remark for others.
 */
public class HealthCheck {

    @SerializedName("_id")
    public String id;

    @SerializedName("created")
    public Date created;

    /**
     * Kept as strings, so values that are not Contraindications constants survive parsing;
     * Contraindications.hasItem tells them apart.
     */
    @SerializedName("contraindications")
    public ArrayList<String> contraindications;

    @SerializedName("further_contraindications_remarks")
    public String further_contraindications_remarks;
}
