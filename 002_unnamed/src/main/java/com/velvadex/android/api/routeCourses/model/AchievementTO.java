/*
 * Read-only view of one award in a user's course stats, filled by Gson from the JSON keys given in
 * the annotations. The nested StatsTO holds the numeric figures tied to the award. Every field
 * uses a wrapper type, so a key missing from the JSON leaves that field null instead of 0 or
 * false, and callers must check for null before unboxing. The class is Serializable, so a filled
 * instance can be passed on as a whole along with its stats object.
 */
package com.velvadex.android.api.routeCourses.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AchievementTO implements Serializable {

    /**
     * Kept as the raw string from the JSON, and this class does no date parsing.
     */
    @SerializedName("award_date")
    private String awardDate;

    @SerializedName("current_workout")
    private Boolean currentWorkout;

    @SerializedName("stats")
    private StatsTO statsTO;

    @SerializedName("short_name")
    private String shortName;

    @SerializedName("title")
    private String title;

    /**
     * Because this is a non-static inner class, each StatsTO holds a reference to its enclosing
     * AchievementTO, and Java serialization writes that object along with it.
     */
    public class StatsTO implements Serializable {

        /**
         * All nine figures are Double wrappers, so each one is null when the key is absent.
         */
        @SerializedName("pace_max")
        public Double paceMax;

        @SerializedName("elevation")
        public Double elevation;

        @SerializedName("speed_max")
        public Double speedMax;

        @SerializedName("speed_min")
        public Double speedMin;

        @SerializedName("age")
        public Double age;

        @SerializedName("pace_min")
        public Double paceMin;

        @SerializedName("speed_avg")
        public Double speedAvg;

        @SerializedName("pace_avg")
        public Double paceAvg;

        @SerializedName("duration")
        public Double duration;

        public Double getPaceMax() {
            return paceMax;
        }

        public Double getElevation() {
            return elevation;
        }

        public Double getSpeedMax() {
            return speedMax;
        }

        public Double getSpeedMin() {
            return speedMin;
        }

        public Double getAge() {
            return age;
        }

        public Double getPaceMin() {
            return paceMin;
        }

        public Double getSpeedAvg() {
            return speedAvg;
        }

        public Double getPaceAvg() {
            return paceAvg;
        }

        public Double getDuration() {
            return duration;
        }

    }

    public String getAwardDate() {
        return awardDate;
    }

    public Boolean getCurrentWorkout() {
        return currentWorkout;
    }

    public StatsTO getStatsTO() {
        return statsTO;
    }

    public String getShortName() {
        return shortName;
    }

    public String getTitle() {
        return title;
    }

}
