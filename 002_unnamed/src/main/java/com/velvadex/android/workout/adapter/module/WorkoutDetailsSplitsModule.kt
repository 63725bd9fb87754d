/*
 * Builds the model for a workout's splits chart and rebuilds it when a different split interval is
 * chosen. getModel copies the held model and fills it from the params' splits, activity type and
 * training plan repetitions. It then reports the model to the params' callback and returns it.
 * onInteraction handles only updateSplitInterval: it stores the interval and re-reads the splits,
 * then reports to the callback it is passed.
 */
package com.velvadex.android.workout.adapter.module

import com.velvadex.android.graphs.splits.SplitInterval
import com.velvadex.android.workout.WorkoutDetailsModulePosition
import com.velvadex.android.workout.model.WorkoutDetailsSplitsModel
import com.ua.zenvenix.activitytype.ActivityType
import com.ua.zenvenix.activitytype.ActivityTypeImpl
import unnamed.WorkoutDetailsDataUpdateCallback
import unnamed.WorkoutDetailsItem
import unnamed.WorkoutDetailsModule

class WorkoutDetailsSplitsModule(private val workoutDetailsModuleParams: WorkoutDetailsModuleParams) :
    WorkoutDetailsModule {

    private var splitsModel: WorkoutDetailsSplitsModel = WorkoutDetailsSplitsModel()

    override val position: WorkoutDetailsModulePosition
        get() = WorkoutDetailsModulePosition.SPLITS

    override fun getModel(): WorkoutDetailsItem {
        splitsModel = splitsModel.copy()

        splitsModel.splitsGraphData = workoutDetailsModuleParams.splits
        // Charts show only when there is at least one split; an empty list hides them.
        splitsModel.shouldDisplayCharts = splitsModel.splitsGraphData.isNotEmpty()
        splitsModel.isRun = isRun(workoutDetailsModuleParams.activityType)
        splitsModel.trainingPlanRepetitions = workoutDetailsModuleParams.trainingPlanRepetitions

        workoutDetailsModuleParams.workoutDetailsDataUpdateCallback
            .onDataUpdated(position.value, splitsModel)
        return splitsModel
    }

    override fun onInteraction(
        command: String,
        params: Any?,
        callback: WorkoutDetailsDataUpdateCallback
    ) {
        when (command) {
            "updateSplitInterval" -> {
                // A non-SplitInterval params, like any other command, reports nothing to the
                // callback.
                if (params !is SplitInterval) return
                splitsModel = splitsModel.copy()
                splitsModel.splitInterval = params
                splitsModel.splitsGraphData = workoutDetailsModuleParams.splits
                splitsModel.shouldDisplayCharts = splitsModel.splitsGraphData.isNotEmpty()
                callback.onDataUpdated(position.value, splitsModel)
            }
        }
    }

    override fun clear() {
        // Do nothing
    }

    /**
     * Requires an ActivityTypeImpl for the cast. The ref id is matched as a string against the
     * listed ids, and any other id returns false.
     */
    private fun isRun(activityType: ActivityType): Boolean {
        // Activity type ids that count as runs
        when ((activityType as ActivityTypeImpl).ref.id) {
            "14",
            "16",
            "22",
            "24",
            "25" -> {
                return true
            }
        }
        return false
    }
}
