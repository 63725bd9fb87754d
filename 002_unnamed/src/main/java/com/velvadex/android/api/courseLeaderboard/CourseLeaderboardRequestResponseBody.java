/*
 * Gson-mapped response of the leaderboard endpoint: the JSON keys status, errors and output fill
 * the public fields of the same names. The getters return them unchanged, or null when a key is
 * absent.
 */
package com.velvadex.android.api.courseLeaderboard;

import com.google.gson.annotations.SerializedName;
import com.velvadex.android.api.courseLeaderboard.model.CourseLeaderboard;

import java.util.List;

public class CourseLeaderboardRequestResponseBody {
    @SerializedName("status")
    public Integer status;

    @SerializedName("errors")
    public List<String> errors;

    @SerializedName("output")
    public CourseLeaderboard output;

    public CourseLeaderboardRequestResponseBody() {}

    public Integer getStatus() {
        return status;
    }

    public List<String> getErrors() {
        return errors;
    }

    public CourseLeaderboard getOutput() {
        return output;
    }
}
