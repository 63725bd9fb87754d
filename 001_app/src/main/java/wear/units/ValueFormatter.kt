/*
 * Formats speed, duration and pace for display, choosing metric or imperial units from the current
 * user and showing - - for empty values; a shared instance lives in the companion.
 */
package wear.units

import kotlin.math.roundToInt

class ValueFormatter {

    fun formatSpeed(metersPerSecond: Float): String {
        return if (metersPerSecond == 0f || metersPerSecond.isNaN()) {
            "- -"
        } else {
            val distanceInUserUnits = if (UserManager.user.isMetric) {
                metersPerSecond / Units.metersPerKilometer()
            } else {
                metersPerSecond / Units.metersPerMile()
            }
            String.format("%.2f", distanceInUserUnits)
        }
    }

    /**
     * e.g. 3725 seconds gives 1:02:05 and 125 seconds gives 2:05; zero shows as - -.
     */
    fun formatDuration(seconds: Long): String {
        val hours = seconds / Units.secondsPerHour
        val minutes = seconds % Units.secondsPerHour / Units.secondsPerMinute()
        val remainingSeconds = seconds % Units.secondsPerMinute()

        val formatString = if (hours == 0L) {
            "%d:%02d"
        } else {
            "%d:%02d:%02d"
        }

        return if (seconds == 0L) {
            "- -"
        } else {
            if (hours == 0L) {
                String.format(formatString, minutes, remainingSeconds)
            } else {
                String.format(formatString, hours, minutes, remainingSeconds)
            }
        }
    }

    fun formatPace(metersPerSecond: Float): String {
        return if (metersPerSecond == 0f || metersPerSecond.isNaN()) {
            "- -"
        } else {
            val metersInDistanceUnits = if (UserManager.user.isMetric) {
                Units.conversions.toKmPerHour(metersPerSecond.toDouble())
            } else {
                Units.conversions.toMilesPerHour(metersPerSecond.toDouble())
            }
            // Holds minutes per unit: 2.5 m/s is 9 km/h, and 60 / 9 gives 6.667.
            val hoursPerDistanceUnit = metersInDistanceUnits?.let { Units.secondsPerMinute() / it } ?: 0.0

            // Whole minutes, 6 in the example; the fraction 0.667 times 60 rounds to 40 seconds,
            // giving 06:40.
            val minutesPerDistanceUnit = hoursPerDistanceUnit.toInt()
            // Below one whole minute the value itself is the fractional part
            var secondsPerDistanceUnit = (if (minutesPerDistanceUnit != 0) hoursPerDistanceUnit.rem(minutesPerDistanceUnit) else hoursPerDistanceUnit).times(60).roundToInt()

            // Rounding can reach 60 seconds, e.g. 5.999 minutes; the division and remainder carry
            // it into the minutes, giving 06:00.
            String.format("%02d:%02d", minutesPerDistanceUnit + secondsPerDistanceUnit / 60, secondsPerDistanceUnit % 60)
        }
    }

    companion object {
        val instance = ValueFormatter()
    }
}
