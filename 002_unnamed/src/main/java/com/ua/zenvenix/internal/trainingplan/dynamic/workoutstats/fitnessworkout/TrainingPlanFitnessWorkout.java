package com.ua.zenvenix.internal.trainingplan.dynamic.workoutstats.fitnessworkout;

import com.ua.zenvenix.Entity;

/**
 * A fitness workout of a training plan program.
 *
 */
public interface TrainingPlanFitnessWorkout extends Entity<TrainingPlanFitnessWorkoutRef> {}
