/*
 * Persists the form-coaching state machine's progress and timing settings in a private
 * SharedPreferences file, implementing FormCoachingStateStorage. Each getter reads its key on
 * demand and falls back to a fixed default. Each setter writes one key through an edit block that
 * applies asynchronously, so a value just set can be read back at once from memory. Doubles are
 * kept as their raw bit pattern in long slots. updateFrequencyConfiguration writes two settings
 * together, and reset clears per-state progress while keeping the waiting times and the maximum
 * out-of-range count.
 */
package com.velvadex.android.studio.storage

import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.edit

import com.velvadex.android.config.BaseApplication

import unnamed.FormCoachingStateStorage

class StudioFormCoachingStateStorage(
    private val context: BaseApplication
) : FormCoachingStateStorage {

    /**
     * Key strings stored in the file; TIME_LIMIT_EXCEEDED_WAITING_TIME maps to
     * "timeExceededWaitingTime", so a rename must keep the stored string to go on reading existing
     * values.
     */
    companion object {
        private const val STUDIO_GAIT_COACHING_PREFERENCES =
            "studioFormCoachingStateStorage"
        private const val CURRENT_GAIT_COACHING_STATE = "currentGaitCoachingState"
        private const val TIME_ELAPSED_IN_STATE = "timeElapsedInState"
        private const val MAX_OUT_OF_RANGE_COUNT_KEY = "maxOutOfRangeCount"
        private const val CURRENT_OUT_OF_RANGE_COUNT_KEY = "currentOutOfRangeCount"
        private const val MEDIAN_SPEED = "medianSpeed"
        private const val MEDIAN_CADENCE = "medianCadence"
        private const val BACK_IN_RANGE_WAITING_TIME = "backInRangeWaitingTime"
        private const val IN_RANGE_WAITING_TIME = "inRangeWaitingTime"
        private const val OUT_OF_RANGE_WAITING_TIME = "outOfRangeWaitingTime"
        private const val REEVALUATION_PERIOD_WAITING_TIME = "reevaluationPeriodWaitingTime"
        private const val WARM_UP_WAITING_TIME = "warmUpWaitingTime"
        private const val TIME_LIMIT_EXCEEDED_WAITING_TIME = "timeExceededWaitingTime"

        /**
         * Used only while the matching key is absent from the file; any stored value, even zero,
         * takes precedence.
         */
        private const val DEFAULT_BACK_IN_RANGE_WAITING_TIME = 30_000L * 2 // 60,000 (1 min)
        private const val DEFAULT_IN_RANGE_WAITING_TIME = 30_000L * 20 // 600,000 (10 min)
        private const val DEFAULT_OUT_OF_RANGE_WAITING_TIME = 30_000L * 4 // 120,000 (2 min)
        private const val DEFAULT_REEVALUATION_PERIOD_WAITING_TIME = 30_000L / 2 // 15,000 (15 secs)
        private const val DEFAULT_WARM_UP_WAITING_TIME = 30_000L * 8 // 240,000 (4 min)
        private const val DEFAULT_TIME_LIMIT_EXCEEDED_WAITING_TIME = 30_000L * 14 // 420,000 (7 min)
    }

    /**
     * Opened on first access, so constructing the class does not touch the preferences file; every
     * getter and setter shares this one instance.
     */
    private val studioGaitCoachingSharedPreferences: SharedPreferences by lazy {
        context.getSharedPreferences(
            STUDIO_GAIT_COACHING_PREFERENCES, Context.MODE_PRIVATE
        )
    }

    /**
     * The elvis fallback covers a null from getString; the "warm_up" default applies only while
     * the key was never written.
     */
    override fun getCurrentGaitCoachingState(): String {
        return studioGaitCoachingSharedPreferences.getString(
            CURRENT_GAIT_COACHING_STATE, "warm_up"
        ) ?: "warm_up"
    }

    override fun getBackInRangeWaitingTime(): Long {
        return studioGaitCoachingSharedPreferences.getLong(
            BACK_IN_RANGE_WAITING_TIME, DEFAULT_BACK_IN_RANGE_WAITING_TIME
        )
    }

    /**
     * Also written by updateFrequencyConfiguration; whichever call runs last decides the stored
     * value.
     */
    override fun setInRangeWaitingTime(inRangeWaitingTime: Long) {
        with(studioGaitCoachingSharedPreferences) {
            edit {
                putLong(
                    IN_RANGE_WAITING_TIME,
                    inRangeWaitingTime
                )
            }
        }
    }

    override fun getInRangeWaitingTime(): Long {
        return studioGaitCoachingSharedPreferences.getLong(
            IN_RANGE_WAITING_TIME, DEFAULT_IN_RANGE_WAITING_TIME
        )
    }

    override fun getOutOfRangeWaitingTime(): Long {
        return studioGaitCoachingSharedPreferences.getLong(
            OUT_OF_RANGE_WAITING_TIME, DEFAULT_OUT_OF_RANGE_WAITING_TIME
        )
    }

    override fun getReevaluationPeriodWaitingTime(): Long {
        return studioGaitCoachingSharedPreferences.getLong(
            REEVALUATION_PERIOD_WAITING_TIME, DEFAULT_REEVALUATION_PERIOD_WAITING_TIME
        )
    }

    override fun getWarmUpWaitingTime(): Long {
        return studioGaitCoachingSharedPreferences.getLong(
            WARM_UP_WAITING_TIME, DEFAULT_WARM_UP_WAITING_TIME
        )
    }

    override fun setWarmUpWaitingTime(warmUpWaitingTime: Long) {
        with(studioGaitCoachingSharedPreferences) {
            edit {
                putLong(
                    WARM_UP_WAITING_TIME,
                    warmUpWaitingTime
                )
            }
        }
    }

    override fun getTimeLimitExceededWaitingTime(): Long {
        return studioGaitCoachingSharedPreferences.getLong(
            TIME_LIMIT_EXCEEDED_WAITING_TIME, DEFAULT_TIME_LIMIT_EXCEEDED_WAITING_TIME
        )
    }

    /**
     * Reads 0 when never written, and reset() puts it back to 0.
     */
    override fun getCurrentOutOfRangeCount(): Int {
        return studioGaitCoachingSharedPreferences.getInt(CURRENT_OUT_OF_RANGE_COUNT_KEY, 0)
    }

    override fun setCurrentOutOfRangeCount(currentOutOfRangeCount: Int) {
        with(studioGaitCoachingSharedPreferences) {
            edit {
                putInt(
                    CURRENT_OUT_OF_RANGE_COUNT_KEY,
                    currentOutOfRangeCount
                )
            }
        }
    }


    override fun getTimeElapsedInState(): Long {
        return studioGaitCoachingSharedPreferences.getLong(TIME_ELAPSED_IN_STATE, 0)
    }

    override fun setTimeElapsedInState(timeElapsedInState: Long) {
        with(studioGaitCoachingSharedPreferences) {
            edit {
                putLong(
                    TIME_ELAPSED_IN_STATE,
                    timeElapsedInState
                )
            }
        }
    }

    /**
     * Defaults to 3, the same count that the "high" and fallback configurations write.
     */
    override fun getMaxOutOfRangeCount(): Int {
        return studioGaitCoachingSharedPreferences.getInt(
            MAX_OUT_OF_RANGE_COUNT_KEY, 3
        )
    }

    /**
     * Maps a label to a max out-of-range count and an in-range waiting time: "low" gives 1 and
     * 600,000, "high" gives 3 and 300,000, and any other string (matching is exact and
     * case-sensitive) gives 3 and 600,000. The two values go in separate edits, so a reader
     * between the calls can see one updated and the other not.
     */
    override fun updateFrequencyConfiguration(configuration: String) {
        when (configuration) {
            "low" -> {
                setMaxOutOfRangeCount(1)
                setInRangeWaitingTime(30_000L * 20)
            }

            "high" -> {
                setMaxOutOfRangeCount(3)
                setInRangeWaitingTime(30_000L * 10)
            }
            else -> {
                // Default values
                setMaxOutOfRangeCount(3)
                setInRangeWaitingTime(30_000L * 20)
            }
        }
    }

    override fun setMaxOutOfRangeCount(maxOutOfRangeCount: Int) {
        with(studioGaitCoachingSharedPreferences) {
            edit {
                putInt(
                    MAX_OUT_OF_RANGE_COUNT_KEY,
                    maxOutOfRangeCount
                )
            }
        }
    }

    //Median speed value of the current state
    override fun getMedianSpeed(): Double {
        // Decodes the stored bit pattern; the default 0L decodes to 0.0, so an unset median reads
        // as zero.
        return java.lang.Double.longBitsToDouble(
            studioGaitCoachingSharedPreferences.getLong(
                MEDIAN_SPEED, 0
            )
        )
    }

    /**
     * SharedPreferences has no double type, so the exact bit pattern is stored as a long and
     * getMedianSpeed reverses it.
     */
    override fun setMedianSpeed(medianSpeed: Double) {
        with(studioGaitCoachingSharedPreferences) {
            edit {
                putLong(
                    MEDIAN_SPEED,
                    java.lang.Double.doubleToRawLongBits(medianSpeed)
                )
            }
        }
    }

    //Median cadence value on the current state
    override fun getMedianCadence(): Double {
        return java.lang.Double.longBitsToDouble(
            studioGaitCoachingSharedPreferences.getLong(MEDIAN_CADENCE, 0)
        )
    }

    /**
     * Same bit-pattern encoding as setMedianSpeed, written as a single expression.
     */
    override fun setMedianCadence(medianCadence: Double) {
        studioGaitCoachingSharedPreferences.edit { putLong(MEDIAN_CADENCE, java.lang.Double.doubleToRawLongBits(medianCadence)) }
    }

    override fun setCurrentGaitCoachingState(currentGaitCoachingState: String) {
        with(studioGaitCoachingSharedPreferences) {
            edit {
                putString(
                    CURRENT_GAIT_COACHING_STATE,
                    currentGaitCoachingState
                )
            }
        }
    }

    /**
     * Clears medians, elapsed time, current out-of-range count and state in five separate edits;
     * waiting times and the maximum count are kept. The state is set to an empty string instead of
     * being removed, so getCurrentGaitCoachingState then returns "" and not "warm_up".
     */
    override fun reset() {
        setMedianCadence(0.0)
        setMedianSpeed(0.0)
        setTimeElapsedInState(0L)
        setCurrentOutOfRangeCount(0)
        setCurrentGaitCoachingState("")
    }
}
