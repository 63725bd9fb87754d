/*
 * Holds the course description part of a leaderboard response. Gson fills it from the JSON keys
 * named in each SerializedName annotation, and only getters are exposed, so values come only from
 * deserialization. A field missing from the JSON keeps its Java default: null for the strings and
 * the nested stats, zero for the numbers.
 */
package com.velvadex.android.api.courseLeaderboard.model;

import com.google.gson.annotations.SerializedName;

public class CourseInfoTO {

    /**
     * Distance and elevation difference read from the "course_stats" object; this code does not
     * fix their units.
     */
    public class CourseStatsTO {
        @SerializedName("distance")
        private double distance;
        @SerializedName("elevation_diff")
        private double elevationDiff;

        public double getDistance() {
            return distance;
        }

        public double getElevationDiff() {
            return elevationDiff;
        }
    }

    @SerializedName("course_name")
    private String courseName;
    /**
     * Kept as raw text; nothing here parses it, unlike the achievement date in StandingsTO.
     */
    @SerializedName("created_datetime")
    private String createdDatetime;
    @SerializedName("total_count")
    private int totalCount;
    @SerializedName("creator_id")
    private int creatorId;
    @SerializedName("course_stats")
    private CourseStatsTO courseStats;
    @SerializedName("course_id")
    private int courseId;

    public String getCourseName() {
        return courseName;
    }

    public String getCreatedDatetime() {
        return createdDatetime;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getCreatorId() {
        return creatorId;
    }

    public int getCourseId() {
        return courseId;
    }

    public CourseStatsTO getCourseStats() {
        return courseStats;
    }


}
