/*
 * Gson model of a course's descriptive data in a leaderboard reply: ids, name, creator, a total
 * count, the creation time and a nested stats object.
 */
package com.ua.jalriro.api.courseLeaderboard.model;

import com.google.gson.annotations.SerializedName;

public class CourseInfoTO {
    @SerializedName("course_id")
    private int courseId;
    @SerializedName("course_name")
    private String courseName;
    @SerializedName("course_stats")
    private CourseStatsTO courseStats;
    /**
     * Kept as the raw text from the reply and never parsed here.
     */
    @SerializedName("created_datetime")
    private String createdDatetime;
    @SerializedName("creator_id")
    private int creatorId;
    /**
     * All int and double fields here are primitives, so a key missing from the JSON reads as 0
     * rather than null.
     */
    @SerializedName("total_count")
    private int totalCount;

    public int getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public CourseStatsTO getCourseStats() {
        return courseStats;
    }

    public String getCreatedDatetime() {
        return createdDatetime;
    }

    public int getCreatorId() {
        return creatorId;
    }

    public int getTotalCount() {
        return totalCount;
    }

    /**
     * Distance and elevation difference of the course, stored exactly as sent with no unit
     * conversion; both are 0 when absent.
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
}
