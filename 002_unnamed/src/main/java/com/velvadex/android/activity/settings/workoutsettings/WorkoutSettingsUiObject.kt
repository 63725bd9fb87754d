package com.velvadex.android.activity.settings.workoutsettings

import androidx.collection.SparseArrayCompat
import com.velvadex.android.activity.settings.workoutsettings.model.WorkoutSettingsModel

/**
 * The rows the workout settings screen shows, keyed by module position value.
 */
class WorkoutSettingsUiObject {
    val workoutSettingsModelList = SparseArrayCompat<WorkoutSettingsModel>()

    /** The models in key order, which is the order on screen. */
    val modelList: List<WorkoutSettingsModel>
        get() = List(workoutSettingsModelList.size()) { workoutSettingsModelList.valueAt(it) }
}
