/*
 * Gson model of one user's summary on the course leaderboard: best time, entry count, points and
 * rank, each 0 when the JSON omits it.
 */
package com.ua.jalriro.api.courseLeaderboard.model;

import com.google.gson.annotations.SerializedName;

public class UserOverviewTO {
    @SerializedName("best_time")
    private int bestTime;
    @SerializedName("num_entries")
    private int numEntries;
    @SerializedName("points")
    private double points;
    @SerializedName("rank")
    private int rank;

    public int getBestTime() {
        return bestTime;
    }

    public int getNumEntries() {
        return numEntries;
    }

    public double getPoints() {
        return points;
    }

    public int getRank() {
        return rank;
    }
}
