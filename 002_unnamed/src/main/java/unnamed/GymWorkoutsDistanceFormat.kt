package unnamed

import android.content.Context
import io.uacf.gymworkouts.ui.internal.util.BaseFormat
import io.uacf.gymworkouts.ui.internal.util.MeasurementSystem

/**
 * The gym workouts distance format, base of the duration and pace formats the SDK module provides:
 * distances are in miles unless the user's system is metric.
 */
open class GymWorkoutsDistanceFormat(context: Context, private val measurementSystem: MeasurementSystem) : BaseFormat(context, measurementSystem) {

    fun isImperial(): Boolean = measurementSystem != MeasurementSystem.METRIC
}
