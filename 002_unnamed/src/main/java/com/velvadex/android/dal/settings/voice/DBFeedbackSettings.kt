/*
 * Holds a flat copy of the voice feedback settings as a serializable settings entity. The
 * secondary constructor builds it field by field from a FeedbackSettings object.
 */
package com.velvadex.android.dal.settings.voice

import com.velvadex.android.dal.settings.SettingsRoomEntity

import java.io.Serializable

/**
 * Every property is nullable, so a missing value stays null instead of taking a default. The
 * generated equals, hashCode, copy and toString use only these properties, so any state inherited
 * from SettingsRoomEntity plays no part in equality.
 */
data class DBFeedbackSettings(val type: FeedbackType?, val goalDistanceMeters: Double?,
                         val goalDurationSec: Int?, val distanceEnabled: Boolean?,
                         val durationEnabled: Boolean?, val caloriesEnabled: Boolean?,
                         val timeOfDayEnabled: Boolean?, val splitsEnabled: Boolean?,
                         val recordEventsEnabled: Boolean?, val avgPaceSpeedEnabled: Boolean?,
                         val currPaceSpeedEnabled: Boolean?, val currCadenceEnabled: Boolean?,
                         val currStrideLengthEnabled: Boolean?,
                         val currentHeartRateEnabled: Boolean?,
                         val hasDisabledStrideLengthAndCadenceSplits: Boolean?,
                         val averagePaceEnabled: Boolean?,
                         val currentPaceEnabled: Boolean?,
                         val averageSpeedEnabled: Boolean?,
                         val currentSpeedEnabled: Boolean?
                         ) : SettingsRoomEntity(), Serializable {
    /**
     * Arguments are passed by position, so their order must match the primary constructor exactly.
     * Most of them are Boolean?, so swapping two would still compile and store values under the
     * wrong names.
     */
    constructor (feedbackSettings: FeedbackSettings) : this(feedbackSettings.type,
            feedbackSettings.goalDistanceMeters, feedbackSettings.goalDurationSec,
            feedbackSettings.distanceEnabled, feedbackSettings.durationEnabled,
            feedbackSettings.caloriesEnabled, feedbackSettings.timeOfDayEnabled,
            feedbackSettings.splitsEnabled, feedbackSettings.recordEventsEnabled,
            feedbackSettings.avgPaceSpeedEnabled, feedbackSettings.currPaceSpeedEnabled,
            feedbackSettings.currCadenceEnabled, feedbackSettings.currStrideLengthEnabled,
            feedbackSettings.currentHeartRateEnabled,
            feedbackSettings.hasDisabledStrideLengthAndCadenceSplits,
            feedbackSettings.averagePaceEnabled,
            feedbackSettings.currentPaceEnabled,
            feedbackSettings.averageSpeedEnabled,
            feedbackSettings.currentSpeedEnabled)
}
