package unnamed

import com.velvadex.android.activity.settings.workoutsettings.model.WorkoutSettingsModel

/**
 * Receives a settings module's new model, keyed by the module's position value.
 */
interface ModuleCallback {
    fun onDataUpdated(id: Int, model: WorkoutSettingsModel)
}
