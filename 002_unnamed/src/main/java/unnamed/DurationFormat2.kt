package unnamed

import android.content.Context
import android.util.Log
import io.uacf.gymworkouts.ui.internal.util.MeasurementSystem
import java.util.Locale
import org.joda.time.format.PeriodFormatter
import org.joda.time.format.PeriodFormatterBuilder
import java.util.concurrent.TimeUnit

class DurationFormat2(context: Context, userMeasurementSystem: MeasurementSystem) : GymWorkoutsDistanceFormat(context, userMeasurementSystem) {

    /**
     * This returns a pretty formatted string (i.e - 00:00:00 or 00:00) and will automatically switch between
     * durations of hours and durations of minutes.
     */
    fun formatShortTime(seconds: Int, returnEmptyDash: Boolean): String {
        return try {
            // Example: 3725 s gives secs 5, mins 2, hours 1, shown in the hours format. Hours wrap
            // at 24, so 90000 s (25 h) shows as 1 hour.
            val secs = seconds % 60
            val mins = seconds / 60 % 60
            val hours = seconds / 3600 % 24

            when {
                hours > 0 -> context.getString(R.string.timeDisplay).format(
                    String.format(Locale.getDefault(), "%01d", hours),
                    String.format(Locale.getDefault(), "%02d", mins),
                    String.format(Locale.getDefault(), "%02d", secs)
                )
                // Reached only with hours 0. A zero duration gives the dash only when
                // returnEmptyDash is set; a whole multiple of 86400 s gives the max-time text.
                !returnEmptyDash || seconds != 0 -> when {
                    secs == 0 && mins == 0 && seconds / 3600 >= DEFAULT_HOUR_CAP -> context.getString(R.string.maxTime)
                    else -> context.getString(R.string.timeDisplayShort).format(
                        String.format(Locale.getDefault(), "%01d", mins),
                        String.format(Locale.getDefault(), "%02d", secs)
                    )
                } else -> context.getString(R.string.dash)
            }
        } catch (e: Exception) {
            // Any formatting failure is logged and the zero-time string is returned instead of
            // throwing.
            Log.e(DurationFormat2::class.java.simpleName, "Error formatting short text.", e)
            context.getString(R.string.zeroTime)
        }
    }

    companion object {
        /**
         * The max number of hours we currently report in this format before length to get truncated.
         */
        const val DEFAULT_HOUR_CAP = 24

        /**
         * This returns a pretty formatted string (i.e 00:00:00 or 00:00) and will automatically switch between
         * formats with hours or just minutes.
         *
         * If this value is greater than the hour cap then it is truncated when truncateHours is set,
         * otherwise the over-cap text is returned.
         */
        fun formatDuration(durationFormat: DurationFormat2, seconds: Int, truncateHours: Boolean = false, returnEmptyDash: Boolean = true): String {
            val secs = seconds % 60
            val mins = seconds / 60 % 60
            // Long division with no wrap, so the cap check sees the full hour count.
            val hours = seconds / (3600).toLong()

            // If we're over 24 hours return the cap value which is "over 24 hours"
            if (hours > DurationFormat2.DEFAULT_HOUR_CAP || (hours == DurationFormat2.DEFAULT_HOUR_CAP.toLong() && (mins > 0 || secs > 0))) {
                return if (truncateHours) {
                    // 86400 - 1 = 86399 s, shown as 23:59:59, the largest value below the cap.
                    durationFormat.formatShortTime(TimeUnit.HOURS.toSeconds(DEFAULT_HOUR_CAP.toLong()).toInt() - 1, returnEmptyDash)
                } else {
                    durationFormat.context.getString(R.string.over_24_hours).format(DEFAULT_HOUR_CAP.toString())
                }
            }

            return durationFormat.formatShortTime(seconds, returnEmptyDash)
        }

        fun parseDurationToSeconds(time: String): Int {
            var periodFormatter: PeriodFormatter
            try {
                // Two parts mean minutes:seconds; any other count, including one, uses the
                // three-field pattern.
                periodFormatter = if (time.split(":").size == 2) {
                    // minutes:seconds
                    val builder = PeriodFormatterBuilder()
                    builder.appendMinutes()
                    builder.appendSeparator(":")
                    builder.appendSeconds()
                    builder.toFormatter()
                } else {
                    // hours:minutes:seconds
                    val builder = PeriodFormatterBuilder()
                    builder.appendHours()
                    builder.appendSeparator(":")
                    builder.appendMinutes()
                    builder.appendSeparator(":")
                    builder.appendSeconds()
                    builder.toFormatter()
                }
                // This exception is not caught below and reaches the caller.
                if (periodFormatter.parser == null) {
                    throw UnsupportedOperationException("Parsing not supported")
                }
                val period = periodFormatter.parsePeriod(time)
                return period.toStandardSeconds().seconds
            } catch (ex: IllegalArgumentException) {
                // This would occur if the time stamp was not considered a valid argument
                Log.e("unnamed.RoutineDetailsAdapter", "Tried to format and invalid argument: $time")
            }

            // Invalid text yields 0, which callers cannot tell apart from a real zero duration.
            return 0
        }
    }
}
