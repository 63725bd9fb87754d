package com.ua.zenvenix.workout;

import android.os.Parcelable;

/**
 * The time series of a workout (distance, speed, heart rate ... by time offset).
 */
public interface TimeSeriesData extends Parcelable {
}
