/*
 * Formats one shoe workout for display as text: its date, distance, duration, pace and cadence.
 * isMetric picks kilometers or miles for distance and pace, along with the matching pace label.
 * Durations and paces become milliseconds that getTimeStringForFormat prints as a UTC clock time,
 * so an elapsed span reads as hours, minutes and seconds.
 */
package com.velvadex.android.device.shoehome

import android.content.Context
import android.text.format.DateUtils
import com.velvadex.android.R
import com.ralrevio.common.datatypes.Distance
import com.ua.qualevel.control.shoehome.AtlasShoeWorkout
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class ShoeWorkoutViewModel(
        val atlasShoeWorkout: AtlasShoeWorkout,
        private val isMetric: Boolean) {

    /**
     * The workout date is passed as epoch milliseconds and shown as a numeric date with year in
     * the device's format.
     */
    fun getDateString(context: Context?): String {
        return DateUtils.formatDateTime(context, atlasShoeWorkout.date, DateUtils.FORMAT_NUMERIC_DATE or
                DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR
        )
    }

    val totalDistanceInUnits: Double
        get() = convertMeters(atlasShoeWorkout.getTotalDistance())

    fun getDurationString(): String {
        // UA Atlas SDK gives the measured time in seconds, not in ms.
        // Convert it to milliseconds for formatting.
        var durationMillis: Long = atlasShoeWorkout.getTime() * ONE_SEC_IN_MILLIS
        // Example: 4000 s gives 4,000,000 ms, which is at least one hour, so the result is
        // "1:06:40"; 300 s gives "5:00".
        return if (durationMillis >= HOUR_IN_MILLISECONDS) {
            getTimeStringForFormat(HOUR_MAX_FORMAT, Date(durationMillis))
        } else {
            getTimeStringForFormat(MINUTE_MAX_FORMAT, Date(durationMillis))
        }
    }

    fun getPaceString(context: Context): String {
        val totalDistanceUnits = convertMeters(atlasShoeWorkout.totalDistance)
        // Pace is milliseconds per kilometer or mile: 1800 s over 5 km gives 360,000 ms, printed
        // "6:00". Zero distance yields 0 and "0:00".
        val pace = if (totalDistanceUnits > 0) {
            atlasShoeWorkout.time.toInt() * ONE_SEC_IN_MILLIS / totalDistanceUnits
        } else {
            0.0
        }
        val paceMillis = pace.toLong()
        val paceTimeString = if (pace >= HOUR_IN_MILLISECONDS) {
            getTimeStringForFormat(HOUR_MAX_FORMAT, Date(paceMillis))
        } else {
            getTimeStringForFormat(MINUTE_MAX_FORMAT, Date(paceMillis))
        }
        return if (isMetric) {
            String.format(context.getString(R.string.atlas_shoe_home_workout_pace_units_label_metric), paceTimeString)
        } else {
            String.format(context.getString(R.string.atlas_shoe_home_workout_pace_units_label_imperial), paceTimeString)
        }
    }

    fun getCadenceString(context: Context): String {
        // The label receives twice the cadence value the workout reports.
        return String.format(context.getString(R.string.atlas_shoe_home_workout_cadence_units_label), (atlasShoeWorkout.getCadence() * 2).toString())
    }

    private fun convertMeters(totalDistanceInMeters: Double): Double {
        return if (isMetric) Distance.convertMetersToKilometers(totalDistanceInMeters) else {
            Distance.convertMetersToMiles(totalDistanceInMeters)
        }
    }

    /**
     * The millis are read as an instant after the epoch; in UTC its clock fields equal the elapsed
     * time, and H wraps after 23 hours.
     */
    private fun getTimeStringForFormat(format: String, date: Date): String {
        // Format in UTC so the local time offset is not applied
        val tz = TimeZone.getTimeZone(UTC_TIME_ZONE_STRING)
        val formatter = SimpleDateFormat(format, Locale.getDefault())
        formatter.timeZone = tz
        return formatter.format(date)
    }

    companion object {
        const val UTC_TIME_ZONE_STRING = "UTC"
        const val HOUR_MAX_FORMAT = "H:mm:ss"
        const val MINUTE_MAX_FORMAT = "m:ss"
        const val ONE_SEC_IN_MILLIS = 1000
        const val HOUR_IN_MILLISECONDS = 3600000L
    }
}
