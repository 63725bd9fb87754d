/*
 * Builds the model for the splits settings row and updates the interval chosen there. getModel
 * copies the held model and shows it only when splits exist. It sets the premium flag from the
 * repository's premium manager, reports the model to the params' callback and returns it.
 * onInteraction accepts only updateSplitInterval with a SplitInterval param and reports the change
 * to the callback it is passed.
 */
package com.velvadex.android.workout.adapter.module

import com.velvadex.android.graphs.splits.SplitInterval
import com.velvadex.android.workout.WorkoutDetailsModulePosition
import com.velvadex.android.workout.model.WorkoutDetailsSplitsSettingsModel
import unnamed.WorkoutDetailsDataUpdateCallback
import unnamed.WorkoutDetailsItem
import unnamed.WorkoutDetailsModule

class WorkoutDetailsSplitsSettingsModule(private val workoutDetailsModuleParams: WorkoutDetailsModuleParams) :
    WorkoutDetailsModule {

    private var settingsModel: WorkoutDetailsSplitsSettingsModel =
        WorkoutDetailsSplitsSettingsModel()

    override fun getPosition(): WorkoutDetailsModulePosition {
        return WorkoutDetailsModulePosition.SPLITS_SETTINGS
    }

    override fun getModel(): WorkoutDetailsItem {
        settingsModel = settingsModel.copy()

        settingsModel.shouldDisplay = !workoutDetailsModuleParams.splits.isEmpty()
        settingsModel.premium = workoutDetailsModuleParams.workoutDetailsRepository.premiumManager.isPremiumFeatureEnabled

        workoutDetailsModuleParams.workoutDetailsDataUpdateCallback
            .onDataUpdated(position.value, settingsModel)
        return settingsModel
    }

    override fun onInteraction(
        command: String,
        params: Any?,
        callback: WorkoutDetailsDataUpdateCallback
    ) {
        when (command) {
            "updateSplitInterval" -> {
                // Any other params type returns early, so the callback is not called. Other
                // commands are ignored in the same way.
                if (params !is SplitInterval) return
                settingsModel = settingsModel.copy()
                settingsModel.splitsInterval = params
                callback.onDataUpdated(position.value, settingsModel)
            }
        }
    }

    override fun clear() {
        // Do nothing
    }
}
