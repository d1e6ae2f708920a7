/*
 * Gson workout model whose two helpers summarise the completed entries in progress. Both helpers
 * read progress.completed directly, so progress must be non-null.
 */
package de.lorletec.api.modelnoproguard;

import com.google.gson.annotations.SerializedName;

import de.lorletec.common.utils.Empty;

import java.util.HashMap;
import java.util.Map;

public class WorkoutModel {

    @SerializedName("_id")
    public String id;

    @SerializedName("title")
    public String title;

    @SerializedName("days")
    public int days;

    @SerializedName("weeks")
    public int weeks;

    @SerializedName("progress")
    public WorkoutProgress progress;

    /**
     * @return the maximum week in progress
     */
    public int getMaxWeek() {
        // Starts at 1, so an empty list or weeks all below 1 give 1; e.g. weeks 1, 1, 3 give 3.
        int week = 1;
        if (!Empty.isEmptyList(progress.completed)) {
            for (WorkoutCompleted c : progress.completed) {
                if (c.week > week) {
                    week = c.week;
                }
            }
        }
        return week;
    }

    public int getCompletedCount() {
        // Starts at 1, so a null or empty list reports 1 rather than 0.
        int count = 1;
        if (!Empty.isEmptyList(progress.completed)) {
            Map<Integer, Integer> weekCount = new HashMap<>();
            for (WorkoutCompleted c : progress.completed) {
                Integer prev = weekCount.get(c.week);
                if (prev == null) {
                    weekCount.put(c.week, 1);
                } else {
                    weekCount.put(c.week, 1 + prev);
                }
            }
            // Counting per week and then summing gives the total number of entries; e.g. weeks 1,
            // 1, 3 map to {1:2, 3:1} and sum to 3.
            count = 0;
            for (Integer c : weekCount.values()) {
                count += c;
            }
        }
        return count;
    }
}
