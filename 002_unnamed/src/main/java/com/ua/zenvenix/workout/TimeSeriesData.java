package com.ua.zenvenix.workout;

import android.os.Parcelable;

/**
 * The time series of a workout (distance, speed, heart rate ... by time offset); a series the
 * workout did not record is null.
 */
public interface TimeSeriesData extends Parcelable {

    TimeSeries<WorkoutDistanceEntry> getDistanceTimeSeries();

    TimeSeries<WorkoutPositionEntry> getPositionTimeSeries();

    TimeSeries<WorkoutSpeedEntry> getSpeedTimeSeries();

    TimeSeries<WorkoutHeartRateEntry> getHeartRateTimeSeries();

    TimeSeries<WorkoutStrideCadenceEntry> getStrideCadenceTimeSeries();

    TimeSeries<WorkoutStepsEntry> getStepsTimeSeries();

    TimeSeries<WorkoutPowerEntry> getPowerTimeSeries();

    TimeSeries<WorkoutCyclingCadenceEntry> getCyclingCadenceTimeSeries();

    TimeSeries<WorkoutStrideLengthEntry> getStrideLengthTimeSeries();
}
