/*
 * Payload of a leaderboard reply, grouping the course description, the ranked standings and a user
 * overview; each part is null when its JSON key is absent.
 */
package com.ua.jalriro.api.courseLeaderboard.model;

import com.google.gson.annotations.SerializedName;

public class CourseLeaderboard {

    @SerializedName("course_info")
    private CourseInfoTO courseInfo;
    @SerializedName("standings")
    private StandingsTO standings;
    @SerializedName("user_overview")
    private UserOverviewTO userOverview;

    public CourseInfoTO getCourseInfo() {
        return courseInfo;
    }

    public StandingsTO getStandings() {
        return standings;
    }

    public UserOverviewTO getUserOverview() {
        return userOverview;
    }
}
