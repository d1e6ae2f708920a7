/*
 * Gson model holding only a category reference id, read by Exercise.getCategoryId.
 */
package de.lorletec.api.modelnoproguard;

import com.google.gson.annotations.SerializedName;

public class CategorySimple {

    @SerializedName("refId")
    public String refId;
}
