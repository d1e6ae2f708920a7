/*
 * Gson holder of three flags for full name, birthday and member id; an absent key reads as false.
 */
package de.lorletec.api.modelnoproguard.project;

import com.google.gson.annotations.SerializedName;

public class MandatoryInformation {

    @SerializedName("full_name")
    public boolean fullName;

    @SerializedName("birthday")
    public boolean birthday;

    @SerializedName("member_id")
    public boolean memberId;

}
