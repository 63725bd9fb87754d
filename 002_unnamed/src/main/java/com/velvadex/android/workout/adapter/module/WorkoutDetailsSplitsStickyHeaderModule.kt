/*
 * Builds the model for the splits sticky header, which shows only when the params hold at least
 * one split. getModel copies the held model and sets the splits list and the display flag from it.
 * It then reports the result to the params' callback and returns it. Interactions and clearing do
 * nothing.
 */
package com.velvadex.android.workout.adapter.module

import com.velvadex.android.workout.WorkoutDetailsModulePosition
import com.velvadex.android.workout.model.WorkoutDetailsStickyHeaderModel
import unnamed.WorkoutDetailsDataUpdateCallback
import unnamed.WorkoutDetailsItem
import unnamed.WorkoutDetailsModule

class WorkoutDetailsSplitsStickyHeaderModule(private val workoutDetailsModuleParams: WorkoutDetailsModuleParams) :
    WorkoutDetailsModule {

    private var stickyHeaderModel: WorkoutDetailsStickyHeaderModel =
        WorkoutDetailsStickyHeaderModel()

    override fun getPosition(): WorkoutDetailsModulePosition {
        return WorkoutDetailsModulePosition.STICKY_HEADER
    }

    override fun getModel(): WorkoutDetailsItem {
        stickyHeaderModel = stickyHeaderModel.copy()

        stickyHeaderModel.splitsGraphData = workoutDetailsModuleParams.splits
        // With an empty splits list the header is hidden; with any splits it is shown.
        stickyHeaderModel.shouldDisplay = !stickyHeaderModel.splitsGraphData.isEmpty()

        workoutDetailsModuleParams.workoutDetailsDataUpdateCallback
            .onDataUpdated(position.value, stickyHeaderModel)
        return stickyHeaderModel
    }

    override fun onInteraction(
        command: String,
        params: Any?,
        callback: WorkoutDetailsDataUpdateCallback
    ) {
        // Do nothing
    }

    override fun clear() {
        // Do nothing
    }
}
