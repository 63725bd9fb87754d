package com.velvadex.android.dal.workouts.pending

import kotlin.math.max
import kotlin.math.roundToLong

/**
 * Validates step data plausibility.
 *
 * Two-level validation:
 * - isPlausiblePoint: individual step point between 0 and 18,000
 * - isPlausibleTotal: aggregated workout total vs elapsed-time allowance (5 steps/sec, at least 1,000)
 */
object WorkoutStepsPlausibility {

  /**
   * Maximum plausible individual step point value.
   */
  const val MAX_PLAUSIBLE_STEP_POINT = 18_000

  /**
   * Bounds are inclusive: 0 and 18,000 both pass, while any negative value fails.
   */
  @JvmStatic
  fun isPlausiblePoint(steps: Int): Boolean = steps in 0..MAX_PLAUSIBLE_STEP_POINT

  /**
   * Total ceiling vs elapsed seconds: 5 steps/sec, never below 1,000.
   */
  @JvmStatic
  fun isPlausibleTotal(steps: Int, elapsedSeconds: Double): Boolean {
    // Negative totals are rejected before the Long comparison.
    if (steps < 0) return false
    return steps.toLong() <= maxPlausibleTotal(elapsedSeconds)
  }

  // Non-finite elapsed time counts as 0; elapsed time is capped to 0..86,340 seconds.
  @JvmStatic
  fun maxPlausibleTotal(elapsedSeconds: Double): Long {
    val elapsed = elapsedSeconds.takeIf { it.isFinite() } ?: 0.0
    val boundedElapsed = elapsed.coerceIn(0.0, 86_340.0)
    // For example, 600 s gives 3,000; 100 s gives 500, which is raised to the floor of 1,000; NaN
    // gives 1,000.
    return max(1_000L, (boundedElapsed * 5.0).roundToLong())
  }
}
