package de.lorletec.core.model.type;

import com.google.gson.annotations.SerializedName;

/**
 * What a profile is invited to.
 */
public enum InviteType {
    /**
     * Gson maps the lowercase values "friend" and "workout" to these constants; an unknown value
     * reads as null.
     */
    @SerializedName("friend")
    FRIEND,
    @SerializedName("workout")
    WORKOUT
}
