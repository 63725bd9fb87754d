/*
 * Keeps the activity picker row's model and pushes it to the screen's callback under the
 * SELECT_ACTIVITY key. The model starts from the params' activity type and recent activities. It
 * is replaced with a copy when "updateRecentActivities" arrives. The screen sees the new model
 * only on the next call to updateModule.
 */
package com.velvadex.android.activity.settings.workoutsettings.adapter.module

import com.velvadex.android.activity.settings.workoutsettings.model.WorkoutSettingsModel
import com.velvadex.android.activity.settings.workoutsettings.model.WorkoutSettingsSelectActivityModel

/**
 * The activity picker with the recent activities; "updateRecentActivities" takes a
 * RecentActivitiesData.
 */
class WorkoutSettingsSelectActivityModule(private val moduleParams: WorkoutSettingsModuleParams) : WorkoutSettingsModule {

    /**
     * Reading position here, before its declaration, works because position is a getter with no
     * backing field.
     */
    private var selectActivityModel =
        WorkoutSettingsSelectActivityModel(position, moduleParams.activityType, moduleParams.recentActivities)

    override val position: WorkoutSettingsModulePosition
        get() = WorkoutSettingsModulePosition.SELECT_ACTIVITY

    override val model: WorkoutSettingsModel
        get() = selectActivityModel

    override fun updateModule() {
        moduleParams.workoutSettingsDataUpdateCallback.onDataUpdated(position.value, selectActivityModel)
    }

    override fun onInteraction(command: String, params: Any?) {
        // Any other command, or params of another type, is ignored and the model stays as it was.
        if (command == "updateRecentActivities" && params is RecentActivitiesData) {
            selectActivityModel = selectActivityModel.copy(
                activityType = params.activityType,
                recentActivities = params.recentActivities
            )
        }
    }
}
