/*
 * Declares an injectable detail module for routine models, with type 15 and position 8, open for
 * subclassing.
 */
package com.velvadex.android.workout.adapter

import javax.inject.Inject

open class WorkoutDetailRoutineModule @Inject constructor() : WorkoutDetailModule<WorkoutDetailRoutineModel>() {

    override val type: Int = 15
    override val position: Int = 8

}
