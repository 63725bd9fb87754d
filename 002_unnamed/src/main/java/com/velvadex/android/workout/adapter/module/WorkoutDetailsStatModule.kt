/*
 * Builds a fresh stats model on every getModel call from the params' workout, route and activity
 * type. Unlike the splits and social modules, it keeps no model between calls and never calls an
 * update callback. It only returns the model, and interactions are ignored.
 */
package com.velvadex.android.workout.adapter.module

import com.velvadex.android.workout.WorkoutDetailsModulePosition
import com.velvadex.android.workout.model.WorkoutDetailsStatsModel
import com.ua.zenvenix.workout.WorkoutImpl
import javax.inject.Inject
import unnamed.WorkoutDetailsDataUpdateCallback
import unnamed.WorkoutDetailsItem
import unnamed.WorkoutDetailsModule

class WorkoutDetailsStatModule @Inject constructor(private val moduleParams: WorkoutDetailsModuleParams) :
    WorkoutDetailsModule {

    override val position: WorkoutDetailsModulePosition
        get() = WorkoutDetailsModulePosition.STATS

    override fun getModel(): WorkoutDetailsItem {
        val workout = moduleParams.workout
        val statsModel = WorkoutDetailsStatsModel(
            WorkoutDetailsModulePosition.STATS,
            workout,
            moduleParams.route,
            moduleParams.activityType)
        statsModel.workout = workout
        statsModel.activityType = moduleParams.activityType
        // Requires the workout to be a WorkoutImpl, since the cast throws otherwise.
        val workoutImpl = workout as WorkoutImpl
        statsModel.hasNotes = !workoutImpl.notes.isNullOrEmpty()
        // Passes a one-item list holding the attribution, or null when the workout has none.
        statsModel.shouldUseUaProductColor =
            moduleParams.workoutDetailsRepository.workoutAttributionHelper.shouldUseUAProductColor(
                workoutImpl.attribution?.let { listOf(it) }
            )
        // Time series counts only when the workout reports having it and its data is non-null.
        statsModel.hasTimeSeries = workoutImpl.hasTimeSeries() && workoutImpl.timeSeriesData != null
        return statsModel
    }

    override fun onInteraction(
        command: String,
        params: Any?,
        callback: WorkoutDetailsDataUpdateCallback
    ) {

    }

    override fun clear() {
        // Do nothing
    }
}
