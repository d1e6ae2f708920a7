package de.lorletec.core.model.gyms;

import com.google.gson.annotations.SerializedName;

/**
 * A menu of a gym's bar or restaurant, in one language.
 */
public class GymMenu {

    @SerializedName("_id")
    public String id;

    @SerializedName("poi")
    public String poi;

    /**
     * Kept as the string the backend sends, not parsed.
     */
    @SerializedName("language")
    public String language;

    @SerializedName("title")
    public String title;
}
