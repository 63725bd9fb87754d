package com.velvadex.core.calories

import kotlin.math.roundToInt
import unnamed.CalorieCalculator

/** Calories from a MET value: MET x 3.5 x weight (kg) / 200 per minute. */
class DefaultCalorieCalculator : CalorieCalculator {
    fun calculateCalories(met: Double, durationMinutes: Double, weightInKg: Double): Int =
        (met * 3.5 * weightInKg / 200.0 * durationMinutes).roundToInt()
}
