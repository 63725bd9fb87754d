/*
 * Formats a number as a minutes-and-seconds string through the timeDisplayShort string resource.
 * The measurement system goes to the base distance format, while formatPace takes the imperial
 * choice as an argument and uses the formatter only for its context.
 */
package unnamed

import android.content.Context
import io.uacf.gymworkouts.ui.internal.util.MeasurementSystem
import java.util.Locale
import kotlin.math.roundToInt

class PaceSpeedFormat2(context: Context, private var displayMeasurementSystem: MeasurementSystem) :
    GymWorkoutsDistanceFormat(context, displayMeasurementSystem) {

    companion object {
        fun formatPace(formatter: PaceSpeedFormat2, value: Double, imperial: Boolean): String {
            // Infinite or NaN input becomes 0.0 so that roundToInt, which throws on NaN, never
            // sees it; such input formats as 00 and 00.
            val safeDistance = if (value.isInfinite() || value.isNaN()) 0.0 else value
            val min2km =
                if (imperial) (safeDistance * 1000.0) / 37.28226 else (safeDistance * 1000.0) / 60.0
            // For example, a metric value of 0.3 gives 300 / 60 = 5.0, which is 300 seconds,
            // printed as "05" minutes and "00" seconds.
            val secondsPerKm = (min2km * 60.0).roundToInt()
            // Whole hours, wrapped at 24, are folded back into minutes. For example, 3725 seconds
            // gives 62 % 60 = 2 plus (1 % 24) * 60 = 60, so 62 minutes and 5 seconds.
            val minutesPerKm = (secondsPerKm / 60) % 60 + ((secondsPerKm / 3600) % 24) * 60
            val secondsStr = String.format(Locale.getDefault(), "%02d", secondsPerKm % 60)
            val minutesStr = String.format(Locale.getDefault(), "%02d", minutesPerKm)
            val formatResId = formatter.context.getString(R.string.timeDisplayShort)
            return String.format(formatResId, minutesStr, secondsStr)
        }
    }
}
