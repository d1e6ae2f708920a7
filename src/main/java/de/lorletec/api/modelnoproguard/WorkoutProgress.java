/*
 * Gson model for the completed entries, each tagged with its week, which WorkoutModel's counters
 * read.
 */
package de.lorletec.api.modelnoproguard;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WorkoutProgress {

    @SerializedName("completed")
    public List<WorkoutCompleted> completed;
}
