package com.ua.zenvenix.workout;

import android.os.Parcelable;

/**
 * The totals of a workout (distance, time, speeds ...); a total the workout did not record is null.
 */
public interface WorkoutAggregates extends Parcelable {

    Double getDistanceTotal();

    Double getActiveTimeTotal();

    Double getElapsedTimeTotal();

    Double getMetabolicEnergyTotal();

    Double getSpeedAvg();

    Double getSpeedMin();

    Double getSpeedMax();

    Double getHeartRateAvg();

    Double getHeartRateMin();

    Double getHeartRateMax();

    Double getPowerAvg();

    Double getPowerMin();

    Double getPowerMax();

    Double getCadenceAvg();

    Double getCadenceMin();

    Double getCadenceMax();

    Double getStrideLengthAvg();

    Integer getStepsTotal();
}
