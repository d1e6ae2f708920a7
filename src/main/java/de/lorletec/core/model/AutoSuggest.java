package de.lorletec.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * A search suggestion: a profile, POI or news entry.
 */
public class AutoSuggest {

    /**
     * The constants are lower case so Gson maps the backend's type strings by name; an unknown
     * type reads as null.
     */
    public enum AutoSuggestType {
        profile, poi, news
    }

    @SerializedName("_id")
    public String id;

    @SerializedName("type")
    public AutoSuggestType type;

    @SerializedName("title")
    public String title;

    @SerializedName("username")
    public String username;
}
