/*
 * Gson wrapper around the category reference that Exercise reads.
 */
package de.lorletec.api.modelnoproguard;

import com.google.gson.annotations.SerializedName;

public class ReferencesSimple {

    @SerializedName("category")
    public CategorySimple category;
}
