/*
 * Describes one course in the course list, filled by Gson from the annotated JSON keys. The
 * course-wide figures sit in CourseStatsTO and the user's own results, including achievements, in
 * UserStatsTO. Numeric fields are Integer wrappers, so any key missing from the response leaves
 * its field null and unboxing would throw. Only the course name and id have setters; every other
 * field is set only by Gson or by deserialization.
 */
package com.velvadex.android.api.routeCourses.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RouteCourseTO implements Serializable {

    @SerializedName("user_count")
    private Integer userCount;
    @SerializedName("course_name")
    private String courseName;
    /**
     * Kept as the raw string from the JSON, and this class does no date parsing.
     */
    @SerializedName("created_datetime")
    private String createdDatetime;
    @SerializedName("total_count")
    private Integer totalCount;
    @SerializedName("course_thumbnail")
    private String courseThumbnail;
    @SerializedName("end_index")
    private Integer endIndex;
    @SerializedName("creator_id")
    private Integer creatorId;
    @SerializedName("course_id")
    private Integer courseId;
    /**
     * Stored as an Integer rather than a Boolean, so callers compare numbers and must allow for
     * null.
     */
    @SerializedName("hidden")
    private Integer hidden;
    @SerializedName("course_stats")
    private CourseStatsTO courseStatsTO;
    @SerializedName("user_stats")
    private UserStatsTO userStatsTO;
    @SerializedName("start_index")
    private Integer startIndex;

    public Integer getUserCount() {
        return userCount;
    }

    public String getCourseName() {
        return courseName;
    }

    /**
     * One of only two mutators, so a caller can fill in or rename a course after parsing.
     */
    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCreatedDatetime() {
        return createdDatetime;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public String getCourseThumbnail() {
        return courseThumbnail;
    }

    public Integer getEndIndex() {
        return endIndex;
    }

    public Integer getCreatorId() {
        return creatorId;
    }

    public Integer getCourseId() {
        return courseId;
    }

    /**
     * Takes an Integer, so null can be set here, and getCourseId then returns null.
     */
    public void setCourseId(Integer courseId) {
        this.courseId = courseId;
    }

    public Integer getHidden() {
        return hidden;
    }

    public CourseStatsTO getCourseStatsTO() {
        return courseStatsTO;
    }

    public Integer getStartIndex() {
        return startIndex;
    }

    public UserStatsTO getUserStatsTO() {
        return userStatsTO;
    }

}
