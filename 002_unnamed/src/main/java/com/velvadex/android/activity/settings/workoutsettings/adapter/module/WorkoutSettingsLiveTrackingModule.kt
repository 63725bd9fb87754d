/*
 * Builds a live tracking model from the premium manager's flag. updateModule reads that flag again
 * before sending, so a change in premium status shows on the next update. Interactions are not
 * handled.
 */
package com.velvadex.android.activity.settings.workoutsettings.adapter.module

import com.velvadex.android.activity.settings.workoutsettings.model.WorkoutSettingsLiveTrackingModel
import com.velvadex.android.activity.settings.workoutsettings.model.WorkoutSettingsModel

/**
 * The live tracking row, a premium feature: the model tells whether the user has premium.
 */
class WorkoutSettingsLiveTrackingModule(private val moduleParams: WorkoutSettingsModuleParams) : WorkoutSettingsModule {

    /**
     * The premium flag read at construction.
     */
    private var liveTrackingModel =
        WorkoutSettingsLiveTrackingModel(position, moduleParams.premiumManager.isPremiumFeatureEnabled)

    override val position: WorkoutSettingsModulePosition
        get() = WorkoutSettingsModulePosition.LIVE_TRACKING

    override val model: WorkoutSettingsModel
        get() = liveTrackingModel

    override fun updateModule() {
        // The flag is read again on each update, not cached.
        liveTrackingModel = liveTrackingModel.copy(isPremium = moduleParams.premiumManager.isPremiumFeatureEnabled)
        moduleParams.workoutSettingsDataUpdateCallback.onDataUpdated(position.value, liveTrackingModel)
    }

    /**
     * Every command is ignored.
     */
    override fun onInteraction(command: String, params: Any?) {}
}
