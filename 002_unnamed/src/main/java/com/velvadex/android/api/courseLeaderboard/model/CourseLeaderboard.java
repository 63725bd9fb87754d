/*
 * Top-level leaderboard response, filled by Gson from three JSON objects: the course info, the
 * requesting user's overview and the standings. Each getter returns the nested object as
 * deserialized, or null when its key was absent.
 */
package com.velvadex.android.api.courseLeaderboard.model;

import com.google.gson.annotations.SerializedName;

public class CourseLeaderboard {

    @SerializedName("course_info")
    private CourseInfoTO courseInfo;
    @SerializedName("user_overview")
    private UserOverviewTO userOverview;
    @SerializedName("standings")
    private StandingsTO standings;

    public UserOverviewTO getUserOverview() {
        return userOverview;
    }

    public CourseInfoTO getCourseInfo() {
        return courseInfo;
    }

    public StandingsTO getStandings() {
        return standings;
    }
}
