package de.lorletec.core.model.gyms;

import com.google.gson.annotations.SerializedName;

/**
 * A point of interest, such as a gym.
 */
public class Poi {

    @SerializedName("_id")
    public String id;

    public String getId() {
        return id;
    }
}
