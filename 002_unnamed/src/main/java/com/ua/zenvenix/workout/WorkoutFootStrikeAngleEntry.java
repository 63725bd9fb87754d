/*
 * Time series entry type, typed on itself, that also exposes an int angle.
 */
package com.ua.zenvenix.workout;

public interface WorkoutFootStrikeAngleEntry extends BaseTimeSeriesEntry<WorkoutFootStrikeAngleEntry>
{
    int getFootStrikeAngle();
}
