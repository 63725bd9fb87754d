/*
 * Read-side contract for a training plan's workout statistics: an Entity addressed by a
 * TrainingPlanWorkoutStatsRef that exposes its fitness workouts as a list.
 */
package com.ua.zenvenix.internal.trainingplan.dynamic.workoutstats;

import com.ua.zenvenix.Entity;
import com.ua.zenvenix.internal.trainingplan.dynamic.workoutstats.fitnessworkout.TrainingPlanFitnessWorkout;

import java.util.List;

/**
 * The workout statistics of a training plan program.
 *
 */
public interface TrainingPlanWorkoutStats extends Entity<TrainingPlanWorkoutStatsRef> {

    List<TrainingPlanFitnessWorkout> getTrainingPlanFitnessWorkouts();

}
