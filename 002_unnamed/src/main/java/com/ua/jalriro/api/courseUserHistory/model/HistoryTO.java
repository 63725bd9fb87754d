/*
 * Gson model of a user's totals on a course. bestTime is a double here, whereas UserOverviewTO
 * reads the same best_time key as an int.
 */
package com.ua.jalriro.api.courseUserHistory.model;

import com.google.gson.annotations.SerializedName;

public class HistoryTO {
    @SerializedName("best_time")
    private double bestTime;
    @SerializedName("times_done")
    private int timesDone;
    @SerializedName("total_points")
    private double totalPoints;

    public double getBestTime() {
        return bestTime;
    }

    public int getTimesDone() {
        return timesDone;
    }

    public double getTotalPoints() {
        return totalPoints;
    }
}
