/*
 * Reports whether a workout's source equals Garmin, ignoring case; a null workout or null source
 * gives false.
 */
package com.velvadex.android.workout

import com.ua.zenvenix.workout.Workout
import com.ua.zenvenix.workout.WorkoutImpl

fun Workout?.isGarmin(): Boolean {
    if (this != null) {
        val source = (this as WorkoutImpl).getSource()
        if (source != null && source.equals("Garmin", ignoreCase = true)) {
            return true
        }
    }
    return false
}
