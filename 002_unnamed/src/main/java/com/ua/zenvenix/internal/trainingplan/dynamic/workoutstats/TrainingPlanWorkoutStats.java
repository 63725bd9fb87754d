package com.ua.zenvenix.internal.trainingplan.dynamic.workoutstats;

import com.ua.zenvenix.Entity;

/**
 * The workout statistics of a training plan program.
 *
 */
public interface TrainingPlanWorkoutStats extends Entity<TrainingPlanWorkoutStatsRef> {




}
