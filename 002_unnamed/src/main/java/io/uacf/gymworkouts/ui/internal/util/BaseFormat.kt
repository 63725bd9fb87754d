package io.uacf.gymworkouts.ui.internal.util

import android.content.Context

/**
 * Base of the gym workouts formats: holds the context for strings and the measurement system the
 * values are shown in.
 */
open class BaseFormat(protected val context: Context, private val system: MeasurementSystem) {

    // HYBRID shows weights in pounds, as the host app does.
    protected fun useImperialForWeight(): Boolean = system != MeasurementSystem.METRIC
}
