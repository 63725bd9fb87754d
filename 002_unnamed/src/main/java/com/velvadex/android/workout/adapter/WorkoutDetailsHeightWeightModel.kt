/*
 * Holds, as a WorkoutDetailsModel data class, the collaborators a workout-details height and
 * weight module is built with, plus a position that callers can reassign.
 */
package com.velvadex.android.workout.adapter

import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.activity.dialog.HeightWeightInputDialog
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.rollout.RolloutManager
import com.velvadex.android.workout.WorkoutDetailsModulePosition
import com.velvadex.android.workout.model.WorkoutDetailsModel

/**
 * Data-class equality and copy include every constructor field; shouldShowCompletedState is false
 * unless given.
 */
data class WorkoutDetailsHeightWeightModel(
    override var position: WorkoutDetailsModulePosition,
    val hostActivity: HostActivity,
    val analyticsManager: AnalyticsManager,
    val rolloutManager: RolloutManager,
    val shouldShowCompletedState: Boolean = false,
    val listener: HeightWeightInputDialog.DialogListener
) : WorkoutDetailsModel()
