/*
 * Holds a course's distance and elevation totals as parsed by Gson: descent and distance are Long,
 * while ascent is Float. Any field is null if its key is absent and no setter has run.
 */
package com.velvadex.android.api.routeCourses.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CourseStatsTO implements Serializable {

    @SerializedName("descent")
    private Long descent;

    @SerializedName("ascent")
    private Float ascent;

    @SerializedName("distance")
    private Long distance;

    public Long getDistance() {
        return distance;
    }

    /**
     * Widens the int to long, so 5000 is stored as 5000L; values outside the int range cannot be
     * set this way.
     */
    public void setDistance(int distance) {
        this.distance = (long) distance;
    }

    public Float getAscent() {
        return ascent;
    }

    public Long getDescent() {
        return descent;
    }

    /**
     * Takes a primitive, so this setter cannot reset ascent to null.
     */
    public void setAscent(float ascent) {
        this.ascent = ascent;
    }
}
