/*
 * Holds voice feedback preferences as a mutable settings entity. It is built either from the
 * constructor defaults or from a DBFeedbackSettings record. The secondary constructor first
 * applies every default and then overwrites only the fields whose database value is non-null, so
 * absent values keep their defaults. toString renders most of the values as labeled lines.
 */
package com.velvadex.android.dal.settings.voice

import com.velvadex.android.dal.settings.SettingsRoomEntity
import java.io.Serializable

/**
 * These parameters are not properties. They only seed the matching vars below, so callers read and
 * change the state through those vars, and the secondary constructor can call this() with no
 * arguments to get the full set of defaults.
 */
class FeedbackSettings(
    type: FeedbackType = FeedbackType.DISTANCE,
    goalDistanceMeters: Double = 1609.344,
    goalDurationSec: Int = 60,
    distanceEnabled: Boolean = true,
    durationEnabled: Boolean = true,
    caloriesEnabled: Boolean = false,
    timeOfDayEnabled: Boolean = false,
    splitsEnabled: Boolean = true,
    recordEventsEnabled: Boolean = true,
    avgPaceSpeedEnabled: Boolean = false,
    currPaceSpeedEnabled: Boolean = false,
    currCadenceEnabled: Boolean = false,
    currStrideLengthEnabled: Boolean = false,
    currentHeartRateEnabled: Boolean = false,
    hasDisabledStrideLengthAndCadenceSplits: Boolean = false,
    averagePaceEnabled: Boolean? = false,
    currentPaceEnabled: Boolean? = false,
    averageSpeedEnabled: Boolean? = false,
    currentSpeedEnabled: Boolean? = false
) : SettingsRoomEntity(), Serializable {

    var type: FeedbackType = type
    var goalDistanceMeters = goalDistanceMeters
    var goalDurationSec = goalDurationSec
    var distanceEnabled = distanceEnabled
    var durationEnabled = durationEnabled
    var caloriesEnabled = caloriesEnabled
    var timeOfDayEnabled = timeOfDayEnabled
    var splitsEnabled = splitsEnabled
    var recordEventsEnabled = recordEventsEnabled
    var avgPaceSpeedEnabled = avgPaceSpeedEnabled
    var currPaceSpeedEnabled = currPaceSpeedEnabled
    var currCadenceEnabled = currCadenceEnabled
    var currStrideLengthEnabled = currStrideLengthEnabled
    var currentHeartRateEnabled = currentHeartRateEnabled
    var hasDisabledStrideLengthAndCadenceSplits = hasDisabledStrideLengthAndCadenceSplits

    /**
     * The four nullable flags can be changed only by code inside this class. The primary
     * constructor accepts null for them even though their default is false. The database
     * constructor never assigns null, because each let block skips null values.
     */
    var averagePaceEnabled: Boolean? = averagePaceEnabled
        private set
    var currentPaceEnabled: Boolean? = currentPaceEnabled
        private set
    var averageSpeedEnabled: Boolean? = averageSpeedEnabled
        private set
    var currentSpeedEnabled: Boolean? = currentSpeedEnabled
        private set

    /**
     * Delegating to this() gives every field its default before anything is copied from
     * dbSettings. The id and the two dates are copied unconditionally, and every other field is
     * copied only when it is non-null. For example, a null caloriesEnabled in the database leaves
     * caloriesEnabled false, while a stored true overrides it.
     */
    constructor(dbSettings: DBFeedbackSettings) : this() {
        id = dbSettings.id
        createDate = dbSettings.createDate
        updateDate = dbSettings.updateDate
        dbSettings.type?.let { type = it }
        dbSettings.goalDistanceMeters?.let { goalDistanceMeters = it }
        dbSettings.goalDurationSec?.let { goalDurationSec = it }
        dbSettings.distanceEnabled?.let { distanceEnabled = it }
        dbSettings.durationEnabled?.let { durationEnabled = it }
        dbSettings.caloriesEnabled?.let { caloriesEnabled = it }
        dbSettings.timeOfDayEnabled?.let { timeOfDayEnabled = it }
        dbSettings.splitsEnabled?.let { splitsEnabled = it }
        dbSettings.recordEventsEnabled?.let { recordEventsEnabled = it }
        dbSettings.avgPaceSpeedEnabled?.let { avgPaceSpeedEnabled = it }
        dbSettings.currPaceSpeedEnabled?.let { currPaceSpeedEnabled = it }
        dbSettings.currCadenceEnabled?.let { currCadenceEnabled = it }
        dbSettings.currStrideLengthEnabled?.let { currStrideLengthEnabled = it }
        dbSettings.currentHeartRateEnabled?.let { currentHeartRateEnabled = it }
        dbSettings.hasDisabledStrideLengthAndCadenceSplits?.let { hasDisabledStrideLengthAndCadenceSplits = it }
        // These assignments compile despite the private setters because they run inside the class.
        dbSettings.averagePaceEnabled?.let { averagePaceEnabled = it }
        dbSettings.currentPaceEnabled?.let { currentPaceEnabled = it }
        dbSettings.averageSpeedEnabled?.let { averageSpeedEnabled = it }
        dbSettings.currentSpeedEnabled?.let { currentSpeedEnabled = it }
    }

    /**
     * The output leaves out id, the dates and the four nullable pace and speed flags. Some labels
     * differ from the property names, such as goalDurationSeconds for goalDurationSec.
     */
    override fun toString(): String {
        return "FeedbackSettings\n" +
                "type = ${type.name}\n" +
                "goalDistanceMeters = $goalDistanceMeters\n" +
                "goalDurationSeconds = $goalDurationSec\n" +
                "distanceEnabled = $distanceEnabled\n" +
                "durationEnabled = $durationEnabled\n" +
                "caloriesEnabled = $caloriesEnabled\n" +
                "timeOfDayEnabled = $timeOfDayEnabled\n" +
                "splitsEnabled = $splitsEnabled\n" +
                "recordEventsEnabled = $recordEventsEnabled\n" +
                "avgPaceSpeedEnabled = $avgPaceSpeedEnabled\n" +
                "currentPaceSpeedEnabled = $currPaceSpeedEnabled\n" +
                "currentCadenceEnabled = $currCadenceEnabled\n" +
                "currentStrideLengthEnabled = $currStrideLengthEnabled\n" +
                "currentHeartRateEnabled = $currentHeartRateEnabled\n" +
                "hasDisabledStrideLengthAndCadenceSplits = $hasDisabledStrideLengthAndCadenceSplits"
    }

}
