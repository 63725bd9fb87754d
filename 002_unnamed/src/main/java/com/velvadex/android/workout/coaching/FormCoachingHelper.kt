/*
 * Computes form-coaching values: it turns a "min:sec" pace string into seconds per meter after
 * clamping it to a unit-dependent window, derives a stride length or cadence target band from the
 * user's height and a speed, and finds the insight matching a data type. The distance unit comes
 * from the injected PaceSpeedFormat. Height comes from the current user and then from local
 * storage.
 */
package com.velvadex.android.workout.coaching

import com.velvadex.android.activity.format.PaceSpeedFormat
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.rollout.RolloutManager
import com.velvadex.android.user.UserHeightWeightStorage
import com.ua.zenvenix.user.UserImpl
import com.ua.zenvenix.user.UserManagerImpl
import com.ua.zenvenix.workout.Insight

import javax.inject.Inject

import unnamed.SensorType
import com.ua.zenvenix.premium.user.UserManager

/**
 * Helper for generating various data points such as target range for stride length/cadence
 */
class FormCoachingHelper @Inject constructor() {

    @Inject internal lateinit var paceSpeedFormat: PaceSpeedFormat
    @Inject internal lateinit var rolloutManager: RolloutManager
    @Inject internal lateinit var userHeightWeightStorage: UserHeightWeightStorage
    @Inject internal lateinit var userManager: UserManager

    /**
     * Converts secs/mile to secs/meter
     */
    private fun convertSecPerMileToSecPerMeter(secPerMile: Double): Double = (secPerMile / 1.60934) * 1 / 1000

    /**
     * Formats and speed in a valid range for the calculatePaceFromString function
     */
    private fun formatPaceLimitsForCalculator(avgPaceInSeconds: Double): Double =
        if (paceSpeedFormat.useImperialForDistance()) {
            // Imperial paces are clamped to 240..900 seconds and metric ones to 150..555, so under
            // imperial 200 becomes 240 and 1000 becomes 900.
            when {
                avgPaceInSeconds < 240 -> 240.0
                avgPaceInSeconds > 900 -> 900.0
                else -> avgPaceInSeconds
            }
        } else {
            when {
                avgPaceInSeconds < 150 -> 150.0
                avgPaceInSeconds > 555 -> 555.0
                else -> avgPaceInSeconds
            }
        }

    /**
     * Converts pace text (min:sec) to pace in seconds per meter
     */
    fun calculatePaceFromString(pace: String, delta: Int): Double {
        // Needs at least two colon-separated integer parts: input without a colon throws
        // IndexOutOfBoundsException, non-numeric parts throw NumberFormatException, and extra
        // parts are ignored.
        val paceArray = pace.split(":")
        var avgPaceInSeconds: Double = ((paceArray[0].toInt() * 60) + paceArray[1].toInt()).toDouble()
        // The delta is applied before clamping, so a shifted pace still stays inside the window.
        avgPaceInSeconds += delta.toDouble()
        avgPaceInSeconds = formatPaceLimitsForCalculator(avgPaceInSeconds)

        // Example: "5:30" with delta 0 gives 330, so metric returns 0.33 and imperial returns 330
        // / 1.60934 / 1000 ≈ 0.000205.
        return if (paceSpeedFormat.useImperialForDistance()) {
            convertSecPerMileToSecPerMeter(avgPaceInSeconds)
        } else {
            avgPaceInSeconds / 1000.0
        }
    }

    /**
     * Calculates the target range (min, max, and avg) for cadence or stride length.
     */
    fun calculateTargetRange(avgSpeed: Double, type: DataType): TargetRange {
        val range = TargetRange()
        // Casts to the concrete implementations, so any other UserManager or user implementation
        // throws ClassCastException.
        val user = (userManager as UserManagerImpl).currentUser
        val userHeight: Double? = if (user != null) (user as UserImpl).height else null
        val height: Double = if (userHeight != null) {
            userHeight
        } else {
            //User's height isn't set, get it from local
            MmfLogger.info(FormCoachingHelper::class.java, "User does not have their height set -- checking local cache")
            val localHeight = userHeightWeightStorage.height
            // A stored height of 0.0 counts as unset, and the early return gives a range with min,
            // max and value all 0.0.
            if (localHeight != 0.0) {
                localHeight
            } else {
                MmfLogger.info(FormCoachingHelper::class.java, "User does not have their height set -- cannot generate target range")
                return range
            }
        }


        // Example: height 1.8 and speed 3.0 give a stride of ≈2.192 and a cadence of ≈164.2,
        // raised to ≈176.2, so the final stride is 360 / 176.2 ≈ 2.043.
        var strideLength = (0.5341116242244337 * height) + (0.5497987377250938 * avgSpeed) + -0.4186612762961186
        var strideCadence = (avgSpeed * 2 * 60) / strideLength
        strideCadence += 12 // we want to add 12 to this calculation
        strideLength = (avgSpeed * 2 * 60) / strideCadence

        when (type) {
            FormCoachingHelper.DataType.STRIDE_CADENCE -> {
                // The band is ±7 around the raised cadence and then halved, so 176.2 gives min
                // ≈84.6, value ≈88.1 and max ≈91.6.
                range.min = (strideCadence - 7 )  / 2
                range.max = (strideCadence + 7 ) / 2
                range.value = (strideCadence / 2)
            }
            else -> {
                // STRIDE_LENGTH takes this branch and gets ±0.1 around the recomputed stride, for
                // example 1.943 to 2.143.
                range.min = strideLength - .1
                range.max = strideLength + .1
                range.value = strideLength
            }
        }

        return range
    }

    /**
     * Insight types used to look up form coaching insights
     */
    enum class DataType (val type: String, val studioType: SensorType) {
        STRIDE_LENGTH("stride_length", SensorType.STRIDE_LENGTH),
        STRIDE_CADENCE("stride_cadence", SensorType.STRIDE_CADENCE)
    }

    /**
     * Data class for returning target ranges
     */
    class TargetRange {
        var min: Double = 0.0
        var max: Double = 0.0
        var value: Double = 0.0
    }

    companion object {
        @JvmStatic
        fun getInsight(insights: List<Insight>?, type: DataType): Insight? {
            // Returns the first insight whose dataTypeId equals the type's string; a null list or
            // no match gives null.
            if(insights == null) return null
            for (insight: Insight in insights) {
                if (type.type == insight.dataTypeId) {
                    return insight
                }
            }
            return null
        }
    }
}
