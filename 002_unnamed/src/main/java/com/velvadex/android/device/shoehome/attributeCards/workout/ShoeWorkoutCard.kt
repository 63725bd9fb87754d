/*
 * Holds the latest workout read from the shoe, or none, plus loading and unit flags, and turns it
 * into the text a card view shows: name, date, duration, pace and cadence. Each getter reads the
 * nullable atlasShoeWorkout, so until a workout is set they return null, or fallback text for the
 * name. Durations and paces are milliseconds formatted as UTC clock times by one shared helper.
 */
package com.velvadex.android.device.shoehome.attributeCards.workout

import android.content.Context
import android.text.format.DateUtils
import com.velvadex.android.R
import com.velvadex.android.device.shoehome.CardType
import com.velvadex.android.device.shoehome.utils.ShoeHomeUtil
import com.ua.qualevel.control.shoehome.AtlasShoeWorkout
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import unnamed.Card

class ShoeWorkoutCard() : Card() {

    override val cardType: CardType = CardType.WORKOUT
    /**
     * Null means the empty state; isEmpty and every getter branch on it.
     */
    var atlasShoeWorkout: AtlasShoeWorkout? = null
    /**
     * Chooses both the distance unit passed to ShoeHomeUtil.convertMeters and which pace label
     * string is used.
     */
    var isMetric = false
    var isLoading = true

    fun isEmpty() = atlasShoeWorkout == null

    fun getNameString(context: Context): String {
        var nameString:String? = null

        atlasShoeWorkout?.let { atlasShoeWorkout ->
            nameString = atlasShoeWorkout.name
        }

        // The return inside run leaves the function, giving the empty-state text when there is no
        // workout or its name is null.
        return nameString ?: run {
            return context.getString(R.string.atlas_shoe_home_workout_empty_state_text)
        }
    }

    fun getDateString(context: Context?): String? {
        val flags = DateUtils.FORMAT_NUMERIC_DATE or
                DateUtils.FORMAT_SHOW_DATE or
                DateUtils.FORMAT_SHOW_YEAR

        // The workout date is passed to DateUtils as epoch milliseconds and shown as a numeric
        // date with the year.
        atlasShoeWorkout?.let { atlasShoeWorkout ->
            return DateUtils.formatDateTime(context, atlasShoeWorkout.date, flags)
        }
        return null
    }

    fun getDurationString(): String? {
        atlasShoeWorkout?.let { atlasShoeWorkout ->
            val durationInMillis: Long = atlasShoeWorkout.time * 1000L
            // Time is in seconds. 4000 s becomes 4,000,000 ms, which is at least an hour, so it
            // prints as 1:06:40; 90 s prints as 1:30.
            if(durationInMillis >= 3600000){
                return getTimeStringForFormat("H:mm:ss", Date(durationInMillis))
            } else {
                return getTimeStringForFormat("m:ss", Date(durationInMillis))
            }
        }
        return null
    }

    fun getPaceString(context: Context): String? {
        atlasShoeWorkout?.let { atlasShoeWorkout ->
            val workoutDistance:Double = ShoeHomeUtil.convertMeters(isMetric, atlasShoeWorkout.totalDistance)

            var timeForPace:Double
            // Pace is milliseconds per distance unit, with time narrowed to Int first. For
            // example, 1800 s over 5 units gives 360,000 ms, shown as 6:00. Zero distance gives
            // 0:00 instead of dividing by zero.
            if(workoutDistance > 0){
                timeForPace = atlasShoeWorkout.time.toInt() * 1000.toDouble() / workoutDistance
            } else {
                timeForPace = 0.0
            }

            var paceTime = ""

            if(timeForPace >= 3600000){
                paceTime = getTimeStringForFormat("H:mm:ss", Date(timeForPace.toLong()))
            } else {
                paceTime = getTimeStringForFormat("m:ss", Date(timeForPace.toLong()))
            }

            var paceLabel:String
            if (isMetric) {
                paceLabel = context.getString(R.string.atlas_shoe_home_workout_pace_units_label_metric)
            } else {
                paceLabel = context.getString(R.string.atlas_shoe_home_workout_pace_units_label_imperial)
            }

            // The unit label is a format string that takes the pace text as its argument.
            return String.format(paceLabel, paceTime)
        }
        return null
    }

    /**
     * Doubles the stored cadence before inserting it into the cadence label format.
     */
    fun getCadenceString(context: Context): String? {
        atlasShoeWorkout?.let { atlasShoeWorkout ->
            val cadenceLabel:String = context.getString(R.string.atlas_shoe_home_workout_cadence_units_label)
            return String.format(cadenceLabel, (atlasShoeWorkout.cadence * 2).toString())
        }
        return null
    }

    fun getIconRes(): Int {
        // The shoe's workouts are runs (the pod records runs only); zero means no drawable when
        // there is no workout.
        return if (atlasShoeWorkout != null) R.drawable.ic_run else 0
    }

    /**
     * Formats an elapsed duration as an instant after the epoch in UTC, so the hour field carries
     * no time zone offset.
     */
    private fun getTimeStringForFormat(hourMaxFormat: String, date: Date): String {
        val utc = TimeZone.getTimeZone("UTC")

        val sdf: DateFormat = SimpleDateFormat(hourMaxFormat, Locale.getDefault())
        sdf.timeZone = utc

        return sdf.format(date)
    }
}
