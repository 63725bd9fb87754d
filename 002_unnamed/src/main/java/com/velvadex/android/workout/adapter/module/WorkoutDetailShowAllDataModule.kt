/*
 * Supplies the show-all-data item for the workout details screen. getModel builds a fresh
 * WorkoutDetailsShowAllDataModel from the workout and an attribution-based colour flag, while
 * clear and onInteraction do nothing.
 */
package com.velvadex.android.workout.adapter.module

import com.velvadex.android.workout.WorkoutAttributionHelper
import com.velvadex.android.workout.WorkoutDetailsModulePosition
import com.velvadex.android.workout.model.WorkoutDetailsShowAllDataModel
import javax.inject.Inject
import unnamed.WorkoutDetailsDataUpdateCallback
import unnamed.WorkoutDetailsItem
import unnamed.WorkoutDetailsModule

class WorkoutDetailShowAllDataModule @Inject constructor(
    private val moduleParams: WorkoutDetailsModuleParams,
    private val workoutAttributionHelper: WorkoutAttributionHelper
) : WorkoutDetailsModule {
    override val position: WorkoutDetailsModulePosition = WorkoutDetailsModulePosition.SHOW_ALL_DATA

    override fun getModel(): WorkoutDetailsItem {
        // The workout's single attribution is wrapped in a one-element list, or passed as null
        // when absent, to fit the helper's list parameter.
        return WorkoutDetailsShowAllDataModel(
            position,
            moduleParams.workout,
            workoutAttributionHelper.shouldUseUAProductColor(moduleParams.workout.attribution?.let { listOf(it) })
        )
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
