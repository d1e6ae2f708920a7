/*
 * Gson model carrying a single _id; the checkin worker takes the first list element's id as the
 * API device id.
 */
package de.lorletec.api.modelnoproguard;

import com.google.gson.annotations.SerializedName;

public class SimpleIdResponse {

    @SerializedName("_id")
    public String id;
}
