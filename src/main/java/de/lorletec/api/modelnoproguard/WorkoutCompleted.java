package de.lorletec.api.modelnoproguard;

import com.google.gson.annotations.SerializedName;

public class WorkoutCompleted {
    /**
     * Workout week in which the ex was completed
     */
    @SerializedName("week")
    public int week;
}
