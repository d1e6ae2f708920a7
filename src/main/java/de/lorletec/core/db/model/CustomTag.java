package de.lorletec.core.db.model;

import com.google.gson.annotations.SerializedName;

/**
 * A tag of the project, in the user's language.
 */
public class CustomTag {

    /**
     * Filled by Gson from the JSON key "_id".
     */
    @SerializedName("_id")
    public String id;

    @SerializedName("title")
    public String title;
}
