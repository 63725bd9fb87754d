package com.ua.zenvenix.workout;

import android.os.Parcelable;

/**
 * The totals of a workout (distance, time, speeds ...).
 */
public interface WorkoutAggregates extends Parcelable {
}
