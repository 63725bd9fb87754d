package com.velvadex.android.workout.coaching.model

import com.velvadex.android.workout.coaching.adapter.FormCoachingModulePosition
import com.ua.zenvenix.workout.WorkoutAggregates
import unnamed.BaseCardModel

/**
 * The calculator card: the target range for a pace, starting from the workout's average speed.
 */
data class FormCoachingCalculatorCardModel(
    override val position: FormCoachingModulePosition,
    val workoutAggregates: WorkoutAggregates
) : BaseCardModel()
