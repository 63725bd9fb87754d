/*
 * Receives messages and data-layer updates from a paired watch, turns them into workout objects
 * and display strings, and hands them to the WorkoutListener stored in the companion object.
 * onMessageReceived handles short text payloads for the unit preference, recording state and
 * errors. onDataChanged reads DataMaps for live metrics, the summary and the activity type. Each
 * metric reuses one shared companion object that is overwritten on every update.
 */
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
import wear.units.ActivityTypeManager
import wear.units.UserManager
import app.workout.stats.WorkoutListener
import com.google.android.gms.wearable.DataEventBuffer
import com.google.android.gms.wearable.DataItem
import com.google.android.gms.wearable.DataMapItem
import com.google.android.gms.wearable.MessageEvent
import com.google.android.gms.wearable.WearableListenerService
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt
import wear.units.Units
import wear.units.ValueFormatter

class WearListenerService : WearableListenerService() {
    /**
     * START_STICKY asks the system to recreate the service after it is killed, without
     * redelivering the intent.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return Service.START_STICKY
    }

    override fun onMessageReceived(messageEvent: MessageEvent) {
        val message = messageEvent
        // Payloads are decoded with the platform default charset and matched exactly, and any
        // unlisted path or value is ignored.
        when (message.path) {
            "/pref" -> {
                val units = String(message.data)

                Log.d(TAG, "Units received: $units")
                if (userManager == null)
                    return

                // Only the exact text IMPERIAL clears isMetric, and any other payload, such as
                // METRIC, sets it. The summary's pace and speed formatting read this flag.
                UserManager.user.isMetric = units != "IMPERIAL"
            }
            "/state" -> {
                val state = String(message.data)
                Log.d(TAG, "State received: $state")

                // Each known state makes one listener call, passing true except for NOT_LOGGED_IN,
                // which passes false. Unknown states, or a missing listener, do nothing.
                when(state) {
                    "RECORDING" ->
                        listener?.onPausedChanged(true)
                    "RECORDING_PAUSED" ->
                        listener?.onStarted(true)
                    "RECORDING_RESUMED" ->
                        listener?.onPaused(true)
                    "NOT_RECORDING" ->
                        listener?.onStopped(true)
                    "SAVED" ->
                        listener?.onActiveChanged(true)
                    "DISCARDED" ->
                        listener?.onResumed(true)
                    "NOT_LOGGED_IN" ->
                        listener?.setReady(false)
                }
            }
            "/error" -> {
                val error = String(message.data)
                when(error) {

                    "NULL_WORKOUT" -> {
                        listener?.onReset()
                    }
                }
            }
        }
    }

    override fun onDataChanged(dataEvent: DataEventBuffer) {
        for (event in dataEvent) {
            // Events of any other type are skipped, and each handled item is dispatched by its URI
            // path.
            if (event.type == 1) {
                val item: DataItem = event.dataItem
                when (item.uri.path) {
                    "/pace" -> {
                        // paceData is overwritten in place and then passed on, so a listener that
                        // keeps the reference sees later values rather than a snapshot. The other
                        // metrics follow the same pattern.
                        val pace = DataMapItem.fromDataItem(item).dataMap
                        paceData.pace = pace.getFloat("pace")
                        paceData.paceAvg = pace.getFloat("pace_avg")
                        paceData.paceMax = pace.getFloat("pace_max")

                        listener?.onPace(paceData)

                    }
                    "/distance" -> {
                        val distance = DataMapItem.fromDataItem(item).dataMap

                        distanceData.value = distance.getFloat("distance")
                        listener?.onDistance(distanceData)
                    }
                    "/calories" -> {
                        val calories = DataMapItem.fromDataItem(item).dataMap
                        calorieData.value = calories.getInt("calories")

                        listener?.onCalories(calorieData)
                    }
                    "/duration" -> {
                        val duration = DataMapItem.fromDataItem(item).dataMap
                        durationData.value = duration.getLong("duration")

                        listener?.onDuration(durationData)
                    }
                    "/hr_zone" -> {
                        val hrZone = DataMapItem.fromDataItem(item).dataMap
                        // These values arrive as strings: a missing key fails at the !! and
                        // non-numeric text makes toFloat throw.
                        hrZoneData.avgHeartRate = hrZone.getString("hr_avg")!!.toFloat()
                        hrZoneData.maxHeartRate = hrZone.getString("hr_max")!!.toFloat()
                        hrZoneData.heartRateZone = hrZone.getString("hr_zone")!!

                        listener?.onHeartRate(hrZoneData)
                    }
                    "/summary" -> {
                        val summary = DataMapItem.fromDataItem(item).dataMap

                        summaryData.duration = ValueFormatter.instance.formatDuration(summary.getLong("duration"))

                        //Calories
                        val calories = summary.getInt("calories")

                        // Zero becomes a dash, and other values get locale grouping, so 12345
                        // becomes 12,345 in a US locale.
                        summaryData.calories = if (calories == 0)
                            "-"
                        else
                            String.format("%,d", calories)

                        //Distance
                        summaryData.distance = ValueFormatter.instance.formatSpeed(summary.getFloat("distance"))

                        //Pace
                        val avgPace = summary.getFloat("pace_avg")

                        // The value is split into whole minutes and seconds. In metric mode, 8.0
                        // becomes 4.970968, giving 4 minutes and 0.970968 × 60 ≈ 58 seconds, so
                        // 04:58.
                        summaryData.avgPace = if (avgPace == 0f || avgPace.isNaN())
                            "- -"
                        else {
                            var pace: Double = avgPace.toDouble()
                            if (UserManager.user.isMetric)
                                pace *= 0.621371
                            val paceMin = pace.toInt()
                            // Keep only the fractional minutes for the seconds part
                            if (paceMin != 0)
                                // For paces of at least one minute, the remainder equals the
                                // fraction, so 7.5 % 7 gives 0.5, which is 30 seconds. Below one
                                // minute, paceMin is 0 and the value is kept as is, so 0.5 gives
                                // 00:30.
                                pace %= paceMin.toDouble()

                            val paceSec = (pace * 60).roundToInt()

                            String.format("%02d:%02d", paceMin, paceSec)
                        }

                        //Speed
                        val avgSpeed = summary.getFloat("speed_avg")

                        summaryData.avgSpeed = if (avgSpeed == 0f || avgSpeed.isNaN())
                            "- -"
                        else {
                            var rawSpeed: Double = avgSpeed.toDouble()
                            // The value is scaled by 1609.344 and divided by Units.secondsPerHour
                            // for the metric conversion. In imperial mode this result is unused
                            // and the received value is printed directly.
                            rawSpeed *= 1609.344
                            rawSpeed /= Units.secondsPerHour

                            // The converted value is only shown for metric units
                            val speed: Double? = if (UserManager.user.isMetric)
                                Units.conversions.toKmPerHour(rawSpeed)
                            else
                                avgSpeed.toDouble()

                            // Prints one decimal place, so 12.345 shows as 12.3, and a null
                            // conversion prints 0.0.
                            String.format("%.1f", speed ?: 0.0)
                        }

                        //HR
                        var hr = summary.getInt("hr_avg").toFloat()
                        summaryData.avgHr = if (hr == 0f || hr.isNaN()) "-" else hr.toInt().toString()
                        hr = summary.getInt("hr_max").toFloat()
                        summaryData.maxHr = if (hr == 0f || hr.isNaN()) "-" else hr.toInt().toString()

                        //Steps
                        val steps = summary.getInt("steps")

                        summaryData.totalSteps = if (steps == 0)
                            "-"
                        else
                            String.format("%,d", steps)

                        //Cadence
                        var cadence = summary.getFloat("cadence")

                        // Cadence is doubled only when the manager was supplied and the current
                        // type is a walk or a run. For example, 85.4 becomes 170.8 and prints as
                        // 171.
                        if (activityTypeManager != null) {
                            val type = ActivityTypeManager.currentActivityType
                            if (type != null && (type.isWalk || type.isRun))
                                cadence *= 2f
                        }

                        summaryData.avgCadence = if (cadence == 0f || cadence.isNaN())
                            "-"
                        else
                            Math.round(cadence).toString()

                        val dateTime = summary.getLong("date_time")

                        // A zero timestamp shows a dash. Otherwise the milliseconds are formatted
                        // in the device time zone with a fixed US month/day/year, 12-hour pattern.
                        summaryData.dateTime = if (dateTime == 0L)
                            "-"
                        else
                            SimpleDateFormat(
                                "MM/dd/yyyy h:mm a",
                                Locale.US
                            ).format(Date(dateTime))

                        // A missing title throws here, after the fields above were already
                        // overwritten, so the listener is not called.
                        summaryData.title = summary.getString("title")!!

                        listener?.onWorkoutSummary(summaryData)
                    }
                    "/activity_type" -> {
                        val activityType = DataMapItem.fromDataItem(item).dataMap
                        // Fields are copied onto the existing current type rather than replacing
                        // it. With no manager or no current type, the update and the listener call
                        // are dropped. A missing name or id fails at the !!.
                        if (activityTypeManager != null) {
                            val type = ActivityTypeManager.currentActivityType
                            if (type != null) {
                                type.name = activityType.getString("activity_name")!!
                                type.id = activityType.getString("activity_id")!!
                                type.usesSpeed = activityType.getBoolean("activity_speed")
                                type.usesDistance = activityType.getBoolean("activity_distance")
                                type.isWalk = activityType.getBoolean("activity_walk")
                                type.isRun = activityType.getBoolean("activity_run")
                                type.isBike = activityType.getBoolean("activity_bike")

                                listener?.onActivityType(type)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * These fields are process-wide and are assigned from outside this class, so every service
     * instance reads the same listener and managers.
     */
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
