package com.ua.zenvenix.workout;

import com.ua.zenvenix.Entity;
import com.ua.zenvenix.EntityRef;

import java.util.Date;

/**
 * A recorded workout.
 */
public interface Workout extends Entity<EntityRef<Workout>> {

    String getName();

    String getNotes();

    Date getStartTime();

    String getReferenceKey();

    WorkoutAggregates getAggregates();

    TimeSeriesData getTimeSeriesData();

    boolean hasTimeSeries();
}
