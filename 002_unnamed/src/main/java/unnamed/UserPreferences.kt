package unnamed

import io.uacf.gymworkouts.ui.internal.util.MeasurementSystem

/** The current user's settings that the gym workouts module reads from its host. */
interface UserPreferences {
    fun getDefaultSessionPrivacy(): PrivacyLevel
    fun getDisplayMeasurementSystem(): MeasurementSystem
    fun getUserWeight(): Double
}
