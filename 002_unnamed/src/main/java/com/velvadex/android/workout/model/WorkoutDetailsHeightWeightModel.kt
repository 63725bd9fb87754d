/*
 * Holds the state of the height and weight input module, placed at HEIGHT_WEIGHT_INPUT by default.
 */
package com.velvadex.android.workout.model

import com.velvadex.android.workout.WorkoutDetailsModulePosition

import unnamed.WorkoutDetailsItem

/**
 * Both flags start false, so a default instance requests neither the input nor its completed
 * state.
 */
data class WorkoutDetailsHeightWeightModel(
    override var position: WorkoutDetailsModulePosition = WorkoutDetailsModulePosition.HEIGHT_WEIGHT_INPUT,
    var shouldShowCompletedState: Boolean = false,
    var shouldShowHeightWeightInput: Boolean = false
) : WorkoutDetailsItem()
