/*
 * Wraps one Workout in a data class, so equality compares that workout.
 */
package com.velvadex.android.dal.workouts.pending

import com.ua.zenvenix.workout.Workout

data class WorkoutUpdated(val workout: Workout)
