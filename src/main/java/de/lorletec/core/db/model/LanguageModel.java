package de.lorletec.core.db.model;

import com.google.gson.annotations.SerializedName;

/**
 * A language the project offers.
 */
public class LanguageModel {

    /**
     * Gson fills these fields from the JSON keys given in the annotations.
     */
    @SerializedName("code")
    public String code;

    @SerializedName("name")
    public String name;
}
