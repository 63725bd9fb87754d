/*
 * Holds the three voice flags as a serializable settings object that can be built from the stored
 * DBVoiceSettings row.
 */
package com.velvadex.android.dal.settings.voice

import com.velvadex.android.dal.settings.SettingsRoomEntity
import java.io.Serializable

class VoiceSettings(
        feedbackEnabled: Boolean = true,
        coachingEnabled: Boolean = true,
        formCoachingEnabled: Boolean = true
) : SettingsRoomEntity(),
        Serializable {

    var feedbackEnabled: Boolean = feedbackEnabled

    var coachingEnabled: Boolean = coachingEnabled

    var formCoachingEnabled: Boolean = formCoachingEnabled

    /**
     * Starts from the all-true defaults and copies the id and dates as stored. A flag is
     * overwritten only when the row holds a non-null value, so a NULL column reads as true.
     */
    constructor(dbVoiceSettings: DBVoiceSettings) : this() {
        this.id = dbVoiceSettings.id
        this.createDate = dbVoiceSettings.createDate
        this.updateDate = dbVoiceSettings.updateDate
        dbVoiceSettings.feedbackEnabled?.let {
            this.feedbackEnabled = it
        }
        dbVoiceSettings.coachingEnabled?.let {
            this.coachingEnabled = it
        }
        dbVoiceSettings.formCoachingEnabled?.let {
            this.formCoachingEnabled = it
        }
    }

    /**
     * Lists coachingEnabled before feedbackEnabled, one flag per line, each ending in a newline.
     */
    override fun toString(): String {
        var voiceSettingsString = "Voice Settings = \n"
        voiceSettingsString += "coachingEnabled = " + coachingEnabled + "\n"
        voiceSettingsString += "feedbackEnabled = " + feedbackEnabled + "\n"
        voiceSettingsString += "formCoachingEnabled = " + formCoachingEnabled + "\n"
        return voiceSettingsString
    }
}
