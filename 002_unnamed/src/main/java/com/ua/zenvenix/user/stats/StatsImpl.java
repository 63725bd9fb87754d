package com.ua.zenvenix.user.stats;

import com.google.gson.annotations.SerializedName;

/**
 * One aggregation of a user's workouts: their total distance (metres), count, duration (seconds) and energy (joules).
 */
public class StatsImpl implements Stats {

    @SerializedName("distance")
    Double distance;

    @SerializedName("workout_count")
    Integer workoutCount;

    @SerializedName("duration")
    Double duration;

    @SerializedName("energy")
    Double energy;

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

    public Double getEnergy() {
        return energy;
    }
}
