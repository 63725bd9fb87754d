/*
 * Time series entry type, typed on itself, with no members beyond its base.
 */
package com.ua.zenvenix.workout;

public interface WorkoutDistanceEntry extends BaseTimeSeriesEntry<WorkoutDistanceEntry>
{
}
