/*
 * Summarizes the requesting user's standing on the course: number of entries, points, rank and
 * best time, each read by Gson from the matching key. A missing key leaves zero, which callers
 * cannot tell apart from a real zero.
 */
package com.velvadex.android.api.courseLeaderboard.model;

import com.google.gson.annotations.SerializedName;

public class UserOverviewTO {

    @SerializedName("num_entries")
    private int numEntries;
    @SerializedName("points")
    private double points;
    @SerializedName("rank")
    private int rank;
    @SerializedName("best_time")
    private int bestTime;


    public int getNumEntries() {
        return numEntries;
    }

    public double getPoints() {
        return points;
    }

    public int getRank() {
        return rank;
    }

    public int getBestTime() {
        return bestTime;
    }
}
