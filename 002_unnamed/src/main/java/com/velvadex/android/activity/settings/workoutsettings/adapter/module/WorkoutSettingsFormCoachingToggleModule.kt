/*
 * Holds the state of the form-coaching settings row and applies its interactions. The model is
 * built once at construction from the voice settings in the module params. onInteraction swaps in
 * a copy carrying new voice settings. updateModule pushes whichever model is current to the
 * data-update callback, keyed by this row's position value.
 */
package com.velvadex.android.activity.settings.workoutsettings.adapter.module

import com.velvadex.android.activity.settings.workoutsettings.model.WorkoutSettingsFormCoachingModel
import com.velvadex.android.activity.settings.workoutsettings.model.WorkoutSettingsModel
import com.velvadex.android.dal.settings.voice.VoiceSettings

class WorkoutSettingsFormCoachingToggleModule(private val moduleParams: WorkoutSettingsModuleParams) : WorkoutSettingsModule {

    private var formCoachingModel: WorkoutSettingsFormCoachingModel

    init {
        // position is a getter with no backing field, so it already returns FORM_COACHING_TOGGLE
        // inside init.
        formCoachingModel = WorkoutSettingsFormCoachingModel(position, moduleParams.voiceSettings)
    }

    override fun updateModule() {
        moduleParams.workoutSettingsDataUpdateCallback.onDataUpdated(position.value, formCoachingModel)
    }

    override val position: WorkoutSettingsModulePosition
        get() = WorkoutSettingsModulePosition.FORM_COACHING_TOGGLE

    override val model: WorkoutSettingsModel
        get() = formCoachingModel

    override fun onInteraction(command: String, params: Any?) {
        when(command) {
            "updateVoiceSettings" -> {
                // Params of any other type, and any other command, leave the model unchanged.
                // updateModule is not called here, so the new model reaches the callback only on
                // the next updateModule.
                if(params is VoiceSettings) {
                    formCoachingModel = formCoachingModel.copy().apply {
                        voiceSettings = params
                    }
                }
            }
            else -> {}
        }
    }
}
