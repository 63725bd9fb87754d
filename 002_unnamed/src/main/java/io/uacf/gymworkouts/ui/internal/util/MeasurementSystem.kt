package io.uacf.gymworkouts.ui.internal.util

/**
 * The units the gym workouts UI shows; the host maps its user's setting onto it.
 */
enum class MeasurementSystem {
    METRIC,
    IMPERIAL,
    HYBRID
}
