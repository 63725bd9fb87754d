package com.velvadex.android.record.prefs

import android.content.Context
import android.content.SharedPreferences
import com.velvadex.android.config.BaseApplication
import com.velvadex.core.di.scope.ForApplication
import com.velvadex.android.studio.storage.StudioFormCoachingStateStorage
import java.lang.Double.longBitsToDouble
import javax.inject.Inject

/**
 * Name of the preferences file; renaming it leaves every previously stored value unreachable.
 */
private const val KEY_FORM_COACHING_STORAGE_PREFS = "formCoachingStorage"
/**
 * Missing state reads as "warm_up", the same value reset() writes.
 */
private const val KEY_CURRENT_STATE: String = "currentState"
/**
 * Doubles are stored as raw IEEE 754 bits in a Long because SharedPreferences has no double type;
 * a missing key reads as bits 0, which decodes to 0.0.
 */
private const val KEY_MEDIAN_SPEED: String = "medianSpeed"
private const val KEY_MEDIAN_CADENCE: String = "medianCadence"
private const val KEY_TARGET_RANGE_MIN: String = "targetRangeMin"
private const val KEY_TARGET_RANGE_MAX: String = "targetRangeMax"
private const val KEY_TARGET_RANGE_SUMMARY: String = "targetRangeSummary"
private const val KEY_PERCENT_IN_RANGE: String = "percentInRange"
private const val KEY_TIME_IN_STATE: String = "timeInState"
/**
 * When unset, this reads the warm-up waiting time from studio storage on every get, so it follows
 * that value until something is written here.
 */
private const val KEY_MAX_TIME_IN_STATE: String = "maxTimeInState"
private const val KEY_IS_ELIGIBLE: String = "isEligible"
private const val KEY_IS_PAUSED: String = "isPaused"
private const val KEY_IS_RECORDING: String = "isRecording"
/**
 * Sentinel returned for targetRangeSummary when nothing has been stored.
 */
private const val NO_SUMMARY: String = "NO_SUMMARY"

/**
 * Manages storage for the Form Coaching Engine state machine
 */
class FormCoachingStorage @Inject constructor(
    @ForApplication
    internal var context: BaseApplication,
    internal var studioFormCoachingStateStorage: StudioFormCoachingStateStorage
) {

    /**
     * Lazy, so the preferences file is opened on first property access rather than at injection
     * time.
     */
    private val formCoachingSettingsSharedPrefs: SharedPreferences by lazy {
        context.getSharedPreferences(KEY_FORM_COACHING_STORAGE_PREFS, Context.MODE_PRIVATE)
    }

    /**
     * Current state of the form coaching engine
     */
    var currentState: String
        get() =
            formCoachingSettingsSharedPrefs.getString(KEY_CURRENT_STATE, "warm_up") ?: "warm_up"
        set(value) =
            formCoachingSettingsSharedPrefs.edit().putString(KEY_CURRENT_STATE, value).apply()

    /**
     * Indicates if the form coaching engine is currently recording
     */
    var isRecording: Boolean
        get() =
            formCoachingSettingsSharedPrefs.getBoolean(KEY_IS_RECORDING, false)
        set(value) =
            formCoachingSettingsSharedPrefs.edit().putBoolean(KEY_IS_RECORDING, value).apply()

    /**
     * Indicates if the form coaching engine is currently paused
     */
    var isPaused: Boolean
        get() =
            formCoachingSettingsSharedPrefs.getBoolean(KEY_IS_PAUSED, false)
        set(value) =
            formCoachingSettingsSharedPrefs.edit().putBoolean(KEY_IS_PAUSED, value).apply()

    /**
     * Indicates if the form coaching engine is eligible to provide feedback
     */
    var isCoachingEligible: Boolean
        get() =
            formCoachingSettingsSharedPrefs.getBoolean(KEY_IS_ELIGIBLE, false)
        set(value) =
            formCoachingSettingsSharedPrefs.edit().putBoolean(KEY_IS_ELIGIBLE, value).apply()

    /**
     *  Maximum time to stay in a state, defaulting to the warm up waiting time
     */
    var maxTimeInState: Long
        get() =
            formCoachingSettingsSharedPrefs.getLong(
                KEY_MAX_TIME_IN_STATE,
                studioFormCoachingStateStorage.getWarmUpWaitingTime()
            )
        set(value) =
            formCoachingSettingsSharedPrefs.edit().putLong(KEY_MAX_TIME_IN_STATE, value).apply()

    /**
     * Total time that the machine has been in the current state
     */
    var timeInState: Long
        get() =
            formCoachingSettingsSharedPrefs.getLong(KEY_TIME_IN_STATE, 0)
        set(value) =
            formCoachingSettingsSharedPrefs.edit().putLong(KEY_TIME_IN_STATE, value).apply()

    /**
     * Determined best median speed during the preference building
     */
    var medianSpeed: Double
        get() = longBitsToDouble(formCoachingSettingsSharedPrefs.getLong(KEY_MEDIAN_SPEED, 0))
        set(value) = formCoachingSettingsSharedPrefs.edit().putLong(KEY_MEDIAN_SPEED, value.toRawBits()).apply()

    /**
     * Determined best median cadence during the preference building
     */
    var medianCadence: Double
        get() = longBitsToDouble(formCoachingSettingsSharedPrefs.getLong(KEY_MEDIAN_CADENCE, 0))
        set(value) = formCoachingSettingsSharedPrefs.edit().putLong(KEY_MEDIAN_CADENCE, value.toRawBits())
            .apply()

    /**
     * Min of the calculated target range
     */
    var targetRangeMin: Double
        get() = longBitsToDouble(formCoachingSettingsSharedPrefs.getLong(KEY_TARGET_RANGE_MIN, 0))
        set(value) = formCoachingSettingsSharedPrefs.edit().putLong(KEY_TARGET_RANGE_MIN, value.toRawBits())
            .apply()

    /**
     * Max of the calculated target range
     */
    var targetRangeMax: Double
        get() = longBitsToDouble(formCoachingSettingsSharedPrefs.getLong(KEY_TARGET_RANGE_MAX, 0))
        set(value) = formCoachingSettingsSharedPrefs.edit().putLong(KEY_TARGET_RANGE_MAX, value.toRawBits())
            .apply()

    /**
     * Current percentage of user's run in the target range
     */
    var percentInRange: Double
        get() = longBitsToDouble(formCoachingSettingsSharedPrefs.getLong(KEY_PERCENT_IN_RANGE, 0))
        set(value) = formCoachingSettingsSharedPrefs.edit().putLong(KEY_PERCENT_IN_RANGE, value.toRawBits())
            .apply()

    /**
     * Human readable summary of target range
     */
    var targetRangeSummary: String
        get() =
            formCoachingSettingsSharedPrefs.getString(KEY_TARGET_RANGE_SUMMARY, NO_SUMMARY) ?: NO_SUMMARY
        set(value) =
            formCoachingSettingsSharedPrefs.edit().putString(KEY_TARGET_RANGE_SUMMARY, value).apply()


    /**
     * Reset the form coaching engine storage to a standard state
     */
    fun reset() {
        // Each assignment below is a separate apply(), so a reader between them can see a partly
        // reset state. isRecording, isPaused and isCoachingEligible are left unchanged.
        medianSpeed = 0.0
        medianCadence = 0.0
        targetRangeMin = 0.0
        targetRangeMax = 0.0
        targetRangeSummary = NO_SUMMARY
        currentState = "warm_up"
        timeInState = 0
        // Writes the current warm-up time explicitly, so the stored value no longer follows later
        // changes to it.
        maxTimeInState = studioFormCoachingStateStorage.getWarmUpWaitingTime()
        percentInRange = 0.0
    }
}
