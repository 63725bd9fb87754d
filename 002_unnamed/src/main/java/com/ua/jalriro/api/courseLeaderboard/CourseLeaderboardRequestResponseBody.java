/*
 * Gson target for the leaderboard reply envelope: a status code, a list of error strings and the
 * CourseLeaderboard payload under output, each null when its key is absent from the JSON.
 */
package com.ua.jalriro.api.courseLeaderboard;

import com.google.gson.annotations.SerializedName;
import com.ua.jalriro.api.courseLeaderboard.model.CourseLeaderboard;

import java.util.List;

public class CourseLeaderboardRequestResponseBody {
    @SerializedName("status")
    public Integer status;

    @SerializedName("errors")
    public List<String> errors;

    @SerializedName("output")
    public CourseLeaderboard output;

    public List<String> getErrors() {
        return errors;
    }

    public CourseLeaderboard getOutput() {
        return output;
    }

    public Integer getStatus() {
        return status;
    }
}
