/*
 * Holds a category as Gson reads it from the backend's JSON, with setters for the id and title;
 * order is read from order_number.
 */
package de.lorletec.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * A category as the backend sends it.
 */
public class Category {

    @SerializedName("_id")
    public String id;

    @SerializedName("refId")
    public String refId;

    @SerializedName("title")
    public String title;

    @SerializedName("description")
    public String description;

    @SerializedName("order_number")
    public int order;

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
