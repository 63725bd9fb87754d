/*
 * Produces a divider model whose visibility depends only on two constructor flags. It creates a
 * new model on each getModel call and calls no update callback, and interactions and clearing do
 * nothing.
 */
package com.velvadex.android.workout.adapter.module

import com.velvadex.android.workout.WorkoutDetailsModulePosition
import com.velvadex.android.workout.model.WorkoutDetailsUaDividerModel
import javax.inject.Inject
import unnamed.WorkoutDetailsDataUpdateCallback
import unnamed.WorkoutDetailsItem
import unnamed.WorkoutDetailsModule

class WorkoutDetailsUaDividerModule @Inject constructor(private val moduleParams : WorkoutDetailsModuleParams,
                                                        private val shouldShowKalmanFilter: Boolean,
                                                        private val hasFormMetrics: Boolean) :
    WorkoutDetailsModule {

    override fun getPosition(): WorkoutDetailsModulePosition {
        return WorkoutDetailsModulePosition.UA_DIVIDER
    }

    override fun getModel(): WorkoutDetailsItem {
        // The divider is visible only when both flags are false. With shouldShowKalmanFilter false
        // and hasFormMetrics true, it is hidden.
        val isDividerVisible = !shouldShowKalmanFilter && !hasFormMetrics

        return WorkoutDetailsUaDividerModel(position, isDividerVisible)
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
