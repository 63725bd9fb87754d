package com.velvadex.android.remote

import android.app.Service
import android.content.Intent
import android.util.Log
import app.model.summary.Calories
import app.model.summary.Distance
import app.model.summary.Duration
import app.model.summary.HeartRate
import app.model.summary.Pace
import app.model.summary.WorkoutSummary
import app.manager.ActivityTypeManager
import app.manager.DataFormatter
import app.manager.UnitConverter
import app.manager.UserManager
import app.workout.WorkoutListener
import b.c.a.a.h.k_2
import b.c.a.a.h.l_2
import b.c.a.a.h.o
import b.c.a.a.h.r
import b.c.a.a.h.w.w1
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class WearListenerService : b.c.a.a.h.v() {
    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // START_STICKY asks the system to recreate the service after it is killed.
        return Service.START_STICKY
    }

    override fun l(messageEvent: r?) {
        if (messageEvent == null)
            return
        // This cast assumes every message event is a w1. Any other subtype throws
        // ClassCastException.
        val message: w1 = messageEvent as w1
        when (message.c) {
            "/pref" -> {
                val units = String(message.d)

                Log.d(TAG, "Units received: $units")
                if (userManager == null)
                    return

                // Any payload other than exactly "IMPERIAL" selects metric units, including an
                // empty or misspelled payload.
                UserManager.units.metricUnits = units != "IMPERIAL"
            }
            "/state" -> {
                val state = String(message.d)
                Log.d(TAG, "State received: $state")

                // Unrecognised states are ignored. Only NOT_LOGGED_IN passes false to the
                // listener.
                when(state) {
                    "RECORDING" ->
                        listener?.onRecording(true)
                    "RECORDING_PAUSED" ->
                        listener?.onRecordingPaused(true)
                    "RECORDING_RESUMED" ->
                        listener?.onRecordingResumed(true)
                    "NOT_RECORDING" ->
                        listener?.onNotRecording(true)
                    "SAVED" ->
                        listener?.onSaved(true)
                    "DISCARDED" ->
                        listener?.onDiscarded(true)
                    "NOT_LOGGED_IN" ->
                        listener?.onNotLoggedIn(false)
                }
            }
            "/error" -> {
                val error = String(message.d)
                when(error) {

                    "NULL_WORKOUT" -> {
                        listener?.onNullWorkout()
                    }
                }
            }
        }
    }

    override fun i(dataEvent: k_2) {
        for (event in dataEvent) {
            // Only events whose type code is 1 are handled. All others are skipped.
            if (event.e() == 1) {
                val item: l_2 = event.b()
                when (item.i().path) {
                    "/pace" -> {
                        val pace = o.a(item).b_4
                        paceData.pace = pace.c("pace")
                        paceData.paceAvg = pace.c("pace_avg")
                        paceData.paceMax = pace.c("pace_max")

                        // paceData and the other data objects are shared statics that are refilled
                        // in place. A listener that keeps a reference sees it change on the next
                        // event.
                        listener?.onPace(paceData)

                    }
                    "/distance" -> {
                        val distance = o.a(item).b_4

                        distanceData.distance = distance.c("distance")
                        listener?.onDistance(distanceData)
                    }
                    "/calories" -> {
                        val calories = o.a(item).b_4
                        calorieData.calories = calories.d("calories")

                        listener?.onCalories(calorieData)
                    }
                    "/duration" -> {
                        val duration = o.a(item).b_4
                        durationData.duration = duration.e("duration")

                        listener?.onDuration(durationData)
                    }
                    "/hr_zone" -> {
                        val hrZone = o.a(item).b_4
                        hrZoneData.avgHeartRate = hrZone.f("hr_avg").toFloat()
                        hrZoneData.maxHeartRate = hrZone.f("hr_max").toFloat()
                        hrZoneData.heartRateZone = hrZone.f("hr_zone")

                        listener?.onHrZone(hrZoneData)
                    }
                    "/summary" -> {
                        val summary = o.a(item).b_4

                        summaryData.duration = DataFormatter.formatDuration(summary.e("duration"))

                        //Calories
                        val calories = summary.d("calories")

                        // Zero calories shows "-". Otherwise "%,d" uses the default locale's
                        // grouping separator, for example 1,234.
                        summaryData.calories = if (calories == 0)
                            "-"
                        else
                            String.format("%,d", calories)

                        //Distance
                        summaryData.distance = DataFormatter.formatDistance(summary.c("distance"))

                        //Pace
                        val avgPace = summary.c("pace_avg")

                        // For example, a metric avgPace of 8.5 becomes 8.5 × 0.621371 = 5.2816.
                        // That gives paceMin 5 and a remainder of 0.2816, which is 16.9 seconds.
                        // It is shown as "05:17".
                        summaryData.avgPace = if (avgPace == 0f || avgPace.isNaN())
                            "- -"
                        else {
                            var pace: Double = avgPace.toDouble()
                            if (UserManager.units.metricUnits)
                                pace *= 0.621371
                            val paceMin = pace.toInt()
                            // Keep only the fractional minutes for the seconds part
                            if (paceMin != 0)
                                // When paceMin is 0 the whole value is already a fraction of a
                                // minute, so the modulo is skipped to avoid dividing by zero.
                                pace %= paceMin.toDouble()

                            val paceSec = b.c.a.a.c.m.n_2.roundToInt(pace * 60)

                            String.format("%02d:%02d", paceMin, paceSec)
                        }

                        //Speed
                        val avgSpeed = summary.c("speed_avg")

                        summaryData.avgSpeed = if (avgSpeed == 0f || avgSpeed.isNaN())
                            "- -"
                        else {
                            var rawSpeed: Double = avgSpeed.toDouble()
                            // 1609.344 is the number of metres in a mile.
                            rawSpeed *= 1609.344
                            rawSpeed /= UnitConverter.factor

                            // The converted value is only shown for metric units
                            val speed: Double? = if (UserManager.units.metricUnits)
                                UnitConverter.convert(rawSpeed)
                            else
                                avgSpeed.toDouble()

                            String.format("%.1f", speed ?: 0.0)
                        }

                        //HR
                        var hr = summary.d("hr_avg").toFloat()
                        // The value is truncated, not rounded, so 142.9 shows as 142.
                        summaryData.avgHr = if (hr == 0f || hr.isNaN()) "-" else hr.toInt().toString()
                        hr = summary.d("hr_max").toFloat()
                        summaryData.maxHr = if (hr == 0f || hr.isNaN()) "-" else hr.toInt().toString()

                        //Steps
                        val steps = summary.d("steps")

                        summaryData.totalSteps = if (steps == 0)
                            "-"
                        else
                            String.format("%,d", steps)

                        //Cadence
                        var cadence = summary.c("cadence")

                        // Without the activity type manager, cadence is shown as received.
                        if (activityTypeManager != null) {
                            val type = ActivityTypeManager.currentActivityType
                            if (type != null && (type.isWalk || type.isRun))
                                // For walks and runs the received cadence is doubled before
                                // display. For example, 85 becomes 170.
                                cadence *= 2f
                        }

                        summaryData.avgCadence = if (cadence == 0f || cadence.isNaN())
                            "-"
                        else
                            Math.round(cadence).toString()

                        // The value is read as epoch milliseconds for Date. Zero means no
                        // timestamp and shows "-".
                        val dateTime = summary.e("date_time")

                        summaryData.dateTime = if (dateTime == 0L)
                            "-"
                        else
                            SimpleDateFormat(
                                "MM/dd/yyyy h:mm a",
                                Locale.US
                            ).format(Date(dateTime))

                        summaryData.title = summary.f("title")

                        listener?.onSummary(summaryData)
                    }
                    "/activity_type" -> {
                        val activityType = o.a(item).b_4
                        // The type object is changed in place, so every holder of
                        // currentActivityType sees the new values.
                        if (activityTypeManager != null) {
                            val type = ActivityTypeManager.currentActivityType
                            // When there is no current type the data is dropped and the listener
                            // is not called.
                            if (type != null) {
                                type.name = activityType.f("activity_name")
                                type.id = activityType.f("activity_id")
                                type.usesSpeed = activityType.b("activity_speed")
                                type.usesDistance = activityType.b("activity_distance")
                                type.isWalk = activityType.b("activity_walk")
                                type.isRun = activityType.b("activity_run")
                                type.isBike = activityType.b("activity_bike")

                                listener?.onActivityType(type)
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        @JvmField
        var listener: WorkoutListener? = null

        @JvmField
        var userManager: UserManager? = null

        @JvmField
        var activityTypeManager: ActivityTypeManager? = null

        @JvmField
        val TAG: String = WearListenerService::class.java.simpleName

        @JvmField
        val paceData = Pace()

        @JvmField
        val distanceData = Distance()

        @JvmField
        val durationData = Duration()

        @JvmField
        val calorieData = Calories()

        @JvmField
        val hrZoneData = HeartRate()

        @JvmField
        val summaryData = WorkoutSummary()
    }
}
