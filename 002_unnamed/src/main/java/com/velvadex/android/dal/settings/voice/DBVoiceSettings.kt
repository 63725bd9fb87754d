/*
 * Stores the three voice toggles from a VoiceSettings object as a nullable, serializable settings
 * entity.
 */
package com.velvadex.android.dal.settings.voice

import com.velvadex.android.dal.settings.SettingsRoomEntity

import java.io.Serializable

data class DBVoiceSettings(val feedbackEnabled: Boolean?,
                           val coachingEnabled: Boolean?,
                           val formCoachingEnabled: Boolean?): SettingsRoomEntity(), Serializable {
    /**
     * Copies the fields by position, so their order must match the primary constructor's
     * parameters.
     */
    constructor (voiceSettings: VoiceSettings) : this(voiceSettings.feedbackEnabled,
            voiceSettings.coachingEnabled,
            voiceSettings.formCoachingEnabled)
}
