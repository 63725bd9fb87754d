/*
 * Decides whether a range counts as in or out of target; a negative percent means none, and then
 * only the average against min and max decides.
 */
package com.velvadex.android.workout.coaching

import unnamed.FloatRounder

object FormCoachingTargetRangeUtil {

    @JvmStatic
    fun isInRange(min: Float, max: Float, average: Float, percent: Float): Boolean {
        return if (percent >= 0.0f) {
            // percent is scaled by 100, so 0.5 gives 50, which is neither in nor out of range.
            FloatRounder.roundToInt(percent * 100) >= 75 && average >= min && average <= max
        } else {
            average >= min && average <= max
        }
    }

    @JvmStatic
    fun isOutOfRange(min: Float, max: Float, average: Float, percent: Float): Boolean {
        return if (percent >= 0.0f) {
            FloatRounder.roundToInt(percent * 100) < 25 && (average > max || average < min)
        } else {
            average > max || average < min
        }
    }
}
