/*
 * Builds a fresh WorkoutDetailsFormStatModel on every getModel from the workout, its activity type
 * and a product colour flag. No state is kept between calls, and clear and onInteraction are
 * empty.
 */
package com.velvadex.android.workout.adapter.module

import com.velvadex.android.workout.WorkoutAttributionHelper
import com.velvadex.android.workout.WorkoutDetailsModulePosition
import com.velvadex.android.workout.model.WorkoutDetailsFormStatModel
import javax.inject.Inject
import unnamed.WorkoutDetailsDataUpdateCallback
import unnamed.WorkoutDetailsItem
import unnamed.WorkoutDetailsModule

/**
 * Class responsible for data backing the form stats block
 */
class WorkoutDetailsFormStatModule @Inject constructor(
    private val moduleParams: WorkoutDetailsModuleParams,
    private var workoutAttributionHelper: WorkoutAttributionHelper
) : WorkoutDetailsModule {

    override val position: WorkoutDetailsModulePosition = WorkoutDetailsModulePosition.FORM_STATS

    override fun getModel(): WorkoutDetailsItem {
        val workoutDetailsFormStatModel = WorkoutDetailsFormStatModel(
            position,
            moduleParams.workout,
            moduleParams.activityType
        )
        workoutDetailsFormStatModel.workout = moduleParams.workout
        workoutDetailsFormStatModel.activityType = moduleParams.activityType
        // The flag comes from the attribution helper's check on all workout attributions, not from
        // a bundle value.
        workoutDetailsFormStatModel.shouldUseUaProductColor =
            workoutAttributionHelper.shouldUseUAProductColor(moduleParams.workout.getWorkoutAttributions())
        return workoutDetailsFormStatModel
    }

    override fun clear() {
    }

    override fun onInteraction(
        command: String,
        params: Any?,
        callback: WorkoutDetailsDataUpdateCallback
    ) {
    }
}
