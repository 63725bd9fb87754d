/*
 * Turns a duration in seconds into a clock-style string, using format patterns from string
 * resources of the Context passed in. An hours form is used when at least one full hour remains
 * after clamping, and a minutes-and-seconds form otherwise. Any failure while formatting gives the
 * zero-time resource instead.
 */
package com.velvadex.android.gymworkouts

import android.content.Context
import com.velvadex.android.activity.format.DistanceFormat
import com.velvadex.android.activity.format.DurationFormat
import com.velvadex.android.activity.format.PaceSpeedFormat
import com.velvadex.android.activity.format.WeightFormat
import dagger.hilt.android.qualifiers.ApplicationContext
import java.text.DecimalFormat
import java.util.Locale
import javax.inject.Inject

class GymWorkoutsFormatter
    @Inject
    constructor() {
        @ApplicationContext
        @Inject
        @Suppress("LateinitUsage")
        internal lateinit var context: Context

        @Inject
        @Suppress("LateinitUsage")
        internal lateinit var distanceFormat: DistanceFormat

        @Inject
        @Suppress("LateinitUsage")
        internal lateinit var weightFormat: WeightFormat

        @Inject
        @Suppress("LateinitUsage")
        internal lateinit var durationFormat: DurationFormat

        @Inject
        @Suppress("LateinitUsage")
        internal lateinit var paceSpeedFormat: PaceSpeedFormat

        companion object {
            private val loadDecimalFormat = DecimalFormat("#.#")
            private val distanceDecimalFormat = DecimalFormat("#.##")

            private const val SECONDS_IN_MINUTE = 60
            private const val MINUTES_IN_HOUR = 60
            private const val SECONDS_IN_HOUR = 3600
            private const val HOURS_IN_DAY = 24
        }

        @Suppress("TooGenericExceptionCaught")
        fun formatWorkoutRoutineDuration(
            context: Context,
            durationSeconds: Int,
        ): String {
            // Clamp to at most 23:59:59
            val clampedSeconds = durationSeconds.coerceAtMost(86399)
            // The value is split into parts; for example, 3725 gives 5 seconds, 62 % 60 = 2
            // minutes and 1 hour, and 86399 or anything larger gives 23, 59, 59.
            val seconds = clampedSeconds % SECONDS_IN_MINUTE
            val minutes = (clampedSeconds / SECONDS_IN_MINUTE) % MINUTES_IN_HOUR
            // After the clamp, hours can be at most 23, so the % 24 never changes the value.
            val hours = (clampedSeconds / SECONDS_IN_HOUR) % HOURS_IN_DAY

            return try {
                val locale = Locale.getDefault()
                // Negative input is not clamped, and Kotlin's % keeps the sign, so -5 yields
                // minutes "0" and seconds "-5" in the short form.
                if (hours > 0) {
                    // The resource text is the pattern and must take three string arguments; the
                    // parts are padded first with the default locale, so this outer call only puts
                    // them in place.
                    String.format(
                        context.getString(com.velvadex.android.R.string.timeDisplay),
                        String.format(locale, "%01d", hours),
                        String.format(locale, "%02d", minutes),
                        String.format(locale, "%02d", seconds),
                    )
                } else {
                    String.format(
                        context.getString(com.velvadex.android.R.string.timeDisplayShort),
                        String.format(locale, "%01d", minutes),
                        String.format(locale, "%02d", seconds),
                    )
                }
            } catch (e: Exception) {
                // Reached when, for example, a resource pattern's specifiers don't match the
                // arguments given.
                context.getString(com.velvadex.android.R.string.zeroTime)
            }
        }
    }
