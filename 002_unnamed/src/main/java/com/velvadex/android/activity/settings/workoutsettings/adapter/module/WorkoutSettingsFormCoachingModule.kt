/*
 * Holds a form coaching model built from the params' voice settings. updateVoiceSettings only
 * swaps in the new settings, and updateModule sends the model to the callback under
 * FORM_COACHING's value.
 */
package com.velvadex.android.activity.settings.workoutsettings.adapter.module

import com.velvadex.android.activity.settings.workoutsettings.model.WorkoutSettingsFormCoachingModel
import com.velvadex.android.activity.settings.workoutsettings.model.WorkoutSettingsModel
import com.velvadex.android.dal.settings.voice.VoiceSettings

/**
 * A row that shows the voice settings; "updateVoiceSettings" takes the new VoiceSettings.
 */
class WorkoutSettingsFormCoachingModule(private val moduleParams: WorkoutSettingsModuleParams) : WorkoutSettingsModule {

    /**
     * Starts from the voice settings held in moduleParams.
     */
    private var voiceModel = WorkoutSettingsFormCoachingModel(position, moduleParams.voiceSettings)

    override val position: WorkoutSettingsModulePosition
        get() = WorkoutSettingsModulePosition.FORM_COACHING

    override val model: WorkoutSettingsModel
        get() = voiceModel

    override fun updateModule() {
        moduleParams.workoutSettingsDataUpdateCallback.onDataUpdated(position.value, voiceModel)
    }

    override fun onInteraction(command: String, params: Any?) {
        // Null or wrongly typed params are ignored, as is every other command, including
        // updateCoachingSettings. Nothing is sent until updateModule runs.
        if (command == "updateVoiceSettings" && params is VoiceSettings) {
            voiceModel = voiceModel.copy(voiceSettings = params)
        }
    }
}
