package com.ua.zenvenix.user.stats;

import com.google.gson.annotations.SerializedName;

/**
 * One aggregation of a user's workouts: their total distance (metres), count and duration (seconds).
 */
public class StatsImpl implements Stats {

    @SerializedName("distance")
    Double distance;

    @SerializedName("workout_count")
    Integer workoutCount;

    @SerializedName("duration")
    Double duration;

    @Override
    public Double getDistance() {
        return distance;
    }

    @Override
    public Integer getWorkoutCount() {
        return workoutCount;
    }

    @Override
    public Double getDuration() {
        return duration;
    }
}
