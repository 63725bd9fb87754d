/*
 * Keeps one coaching model that holds both the voice settings and the coaching settings.
 * onInteraction only swaps in new values and never sends anything; updateModule sends the current
 * model. To show a change, call updateModule after the interaction.
 */
package com.velvadex.android.activity.settings.workoutsettings.adapter.module

import com.velvadex.android.activity.settings.workoutsettings.model.WorkoutSettingsCoachingModel
import com.velvadex.android.activity.settings.workoutsettings.model.WorkoutSettingsModel
import com.velvadex.android.dal.settings.voice.CoachingSettings
import com.velvadex.android.dal.settings.voice.VoiceSettings

/**
 * The coaching row; it follows both "updateVoiceSettings" and "updateCoachingSettings".
 */
class WorkoutSettingsCoachingModule(private val moduleParams: WorkoutSettingsModuleParams) : WorkoutSettingsModule {

    /**
     * Starts from the settings held in moduleParams when the module is built.
     */
    private var coachingModel =
        WorkoutSettingsCoachingModel(position, moduleParams.voiceSettings, moduleParams.coachingSettings)

    override val position: WorkoutSettingsModulePosition
        get() = WorkoutSettingsModulePosition.COACHING

    override val model: WorkoutSettingsModel
        get() = coachingModel

    override fun updateModule() {
        moduleParams.workoutSettingsDataUpdateCallback.onDataUpdated(position.value, coachingModel)
    }

    override fun onInteraction(command: String, params: Any?) {
        // The type check also smart-casts params. A null or wrongly typed params, or any other
        // command, leaves the model unchanged.
        if (command == "updateVoiceSettings" && params is VoiceSettings) {
            coachingModel = coachingModel.copy(voiceSettings = params)
        } else if (command == "updateCoachingSettings" && params is CoachingSettings) {
            coachingModel = coachingModel.copy(coachingSettings = params)
        }
    }
}
