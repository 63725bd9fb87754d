/*
 * Holds one user's results on a course, filled by Gson: achievements, average pace and speed,
 * duration and points. Every field is null when its key is absent.
 */
package com.velvadex.android.api.routeCourses.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class UserStatsTO implements Serializable {

    /**
     * Declared as ArrayList rather than List, so Gson creates an ArrayList here and the field's
     * declared type is itself Serializable.
     */
    @SerializedName("achievements")
    private ArrayList<AchievementTO> achievements;

    @SerializedName("pace_avg")
    private Double paceAvg;

    @SerializedName("duration")
    private Double duration;

    /**
     * An Integer, unlike the Double stats around it, so fractional values are not kept here.
     */
    @SerializedName("points")
    private Integer points;

    @SerializedName("speed_avg")
    private Double speedAvg;

    public ArrayList<AchievementTO> getAchievements() {
        return achievements;
    }

    public Double getPaceAvg() {
        return paceAvg;
    }

    public Double getDuration() {
        return duration;
    }

    public Integer getPoints() {
        return points;
    }

    public Double getSpeedAvg() {
        return speedAvg;
    }

}
