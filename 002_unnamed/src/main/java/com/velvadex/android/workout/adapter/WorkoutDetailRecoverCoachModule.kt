/*
 * Declares an injectable detail module for the recover-coach model, fixing its position at 2 and
 * its type at 3.
 */
package com.velvadex.android.workout.adapter

import com.velvadex.android.workout.model.WorkoutDetailRecoverCoachModel

import javax.inject.Inject

class WorkoutDetailRecoverCoachModule @Inject constructor() : WorkoutDetailModule<WorkoutDetailRecoverCoachModel>() {
    override val position: Int = 2
    override val type: Int = 3
}
