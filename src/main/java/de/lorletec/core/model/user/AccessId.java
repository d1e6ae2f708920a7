package de.lorletec.core.model.user;

import com.google.gson.annotations.SerializedName;

/**
 * An id under which a user is known to an outside system, such as a workout app.
 */
public class AccessId {

    /**
     * Gson fills these from "_id", "type" and "value"; any key the answer lacks leaves its field
     * null.
     */
    @SerializedName("_id")
    public String id;

    @SerializedName("type")
    public String type;

    @SerializedName("value")
    public String value;
}
