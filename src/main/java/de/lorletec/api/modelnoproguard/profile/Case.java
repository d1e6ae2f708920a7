/*
 * Gson holder for one membership case; validityPeriod is boxed, so an absent key leaves it null,
 * not 0.
 */
package de.lorletec.api.modelnoproguard.profile;

import com.google.gson.annotations.SerializedName;

public class Case {

    @SerializedName("validity_period")
    public Integer validityPeriod;

    @SerializedName("validity_type")
    public String validityType;

    @SerializedName("id")
    public String id;

}
