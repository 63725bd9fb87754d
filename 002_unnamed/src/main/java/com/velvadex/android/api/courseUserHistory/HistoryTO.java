/*
 * The user's totals on one course: total points, best time and times done, read by Gson. Best time
 * is a double here, while UserOverviewTO keeps it as an int.
 */
package com.velvadex.android.api.courseUserHistory;

import com.google.gson.annotations.SerializedName;

public class HistoryTO {
    @SerializedName("total_points")
    private double totalPoints;
    @SerializedName("best_time")
    private double bestTime;
    @SerializedName("times_done")
    private int timesDone;

    public double getTotalPoints() {
        return totalPoints;
    }

    public double getBestTime() {
        return bestTime;
    }

    public int getTimesDone() {
        return timesDone;
    }
}
