package com.velvadex.android.remote.wear

import android.content.Context
import com.google.android.gms.wearable.DataMap
import com.google.android.gms.wearable.PutDataMapRequest
import com.google.android.gms.wearable.Wearable
import com.ua.zenvenix.MeasurementSystem
import com.ua.zenvenix.user.UserImpl
import com.velvadex.android.auth.AuthenticationManager
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper
import com.velvadex.android.dataconsumer.consumers.RecordEmitter
import com.velvadex.android.dataconsumer.consumers.StopResult
import com.velvadex.android.record.RecordTimer
import com.velvadex.android.record.prefs.RecordSettingsStorage
import com.velvadex.android.remote.RemoteManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import unnamed.CoreStudioDataEmitter
import unnamed.DispatcherProvider
import unnamed.HeartRateFlowHolder
import unnamed.HeartRateZonesManager
import unnamed.SpeedFlows
import unnamed.UserManager2
import javax.inject.Singleton

/**
 * What the phone sends the watch app on the Wearable Data Layer, to every connected watch:
 *
 * - messages: `/state` (RECORDING, RECORDING_PAUSED, RECORDING_RESUMED, NOT_RECORDING, SAVED, DISCARDED,
 *   NOT_LOGGED_IN), `/pref` (IMPERIAL or METRIC), `/error NULL_WORKOUT` (no workout to sum up);
 * - data items: the live stats while recording, `/duration` (seconds), `/distance` (meters), `/calories`, `/pace`
 *   (minutes per mile: current, average, fastest) and `/hr_zone` (average and maximum heart rate); the finished
 *   workout's `/summary`; the activity type to record, `/activity_type`.
 *
 * The recording's state changes and stats reach it through the record and studio emitters once [start] runs, and
 * an activity type picked on the watch is confirmed once it is selected.
 */
@Singleton
class WearManager(
    private val context: Context,
    private val userManager: UserManager2,
    heartRateZonesManager: HeartRateZonesManager,
    private val activityTypeManagerHelper: ActivityTypeManagerHelper,
    recordSettingsStorage: RecordSettingsStorage,
    private val recordTimer: RecordTimer,
    private val remoteManager: RemoteManager,
    private val dispatcherProvider: DispatcherProvider,
    private val heartRateDataEmitter: HeartRateFlowHolder,
    private val speedDataEmitter: SpeedFlows,
    private val coreStudioDataEmitter: CoreStudioDataEmitter,
    private val authenticationManager: AuthenticationManager,
    private val recordEmitter: RecordEmitter,
    private val wearDataEmitter: WearDataEmitter
) {

    private var scope: CoroutineScope? = null

    /** Whether the watch was told that the phone records. */
    private var recording = false

    /**
     * Follows the recording: its state changes and, while it records, its stats. A second call does nothing.
     */
    fun start() {
        if (scope != null) {
            return
        }
        val scope = CoroutineScope(SupervisorJob() + dispatcherProvider.main)
        this.scope = scope
        scope.launch { recordEmitter.pauseEvent.collect { sendState(RECORDING_PAUSED) } }
        scope.launch { recordEmitter.resumeEvent.collect { sendState(RECORDING_RESUMED) } }
        scope.launch {
            recordEmitter.stopResult.collect { result ->
                if (result == StopResult.Success) {
                    recording = false
                    sendState(NOT_RECORDING)
                }
            }
        }
        scope.launch { recordEmitter.recordSaved.collect { sendState(SAVED) } }
        scope.launch { recordEmitter.discardEvent.collect { sendState(DISCARDED) } }
        scope.launch { recordEmitter.durationUpdated.collect { onDurationUpdated() } }
        scope.launch { wearDataEmitter.getActivityTypeChanged().collect { sendActivityType() } }
        scope.launch {
            coreStudioDataEmitter.distanceFlow.collect { distance ->
                if (recordTimer.isRecordingWorkout) putData("/distance") { putFloat("distance", distance) }
            }
        }
        scope.launch {
            coreStudioDataEmitter.energyExpended.collect { calories ->
                if (recordTimer.isRecordingWorkout) putData("/calories") { putInt("calories", calories?.toInt() ?: 0) }
            }
        }
        scope.launch {
            combine(speedDataEmitter.paceSpeedFlow, speedDataEmitter.averageSpeedFlow, speedDataEmitter.maxSpeedFlow) { pace, average, max ->
                Triple(pace, average, max)
            }.collect { (pace, average, max) ->
                if (recordTimer.isRecordingWorkout) {
                    putData("/pace") {
                        putFloat("pace", minutesPerMile(pace))
                        putFloat("pace_avg", minutesPerMile(average))
                        putFloat("pace_max", minutesPerMile(max))
                    }
                }
            }
        }
        scope.launch {
            combine(heartRateDataEmitter.averageHeartRateFlow, heartRateDataEmitter.maxHeartRateFlow) { average, max ->
                average to max
            }.collect { (average, max) ->
                if (recordTimer.isRecordingWorkout) {
                    putData("/hr_zone") {
                        putString("hr_avg", average.toString())
                        putString("hr_max", max.toString())
                        putString("hr_zone", NO_ZONE)
                    }
                }
            }
        }
    }

    /**
     * The recording's state: not signed in, recording (or paused), or not recording.
     */
    fun sendAppState() {
        val state = when {
            !authenticationManager.isAuthenticated() -> NOT_LOGGED_IN
            recordTimer.isRecordingWorkout && recordTimer.isPaused -> RECORDING_PAUSED
            recordTimer.isRecordingWorkout -> RECORDING
            else -> NOT_RECORDING
        }
        recording = recordTimer.isRecordingWorkout
        sendState(state)
    }

    /** The selected activity type to record, with what the watch shows for it. */
    fun sendActivityType() {
        val activityType = activityTypeManagerHelper.selectedRecordActivityType ?: return
        putData("/activity_type") {
            putString("activity_name", activityTypeManagerHelper.getNameLocale(activityType))
            putString("activity_id", activityType.ref.id)
            putBoolean("activity_speed", activityTypeManagerHelper.shouldUseSpeed(activityType))
            putBoolean("activity_distance", activityType.isLocationAware)
            putBoolean("activity_walk", activityTypeManagerHelper.isWalk(activityType))
            putBoolean("activity_run", activityTypeManagerHelper.isRun(activityType))
            putBoolean("activity_bike", activityTypeManagerHelper.isBike(activityType))
        }
    }

    /** The user's units: IMPERIAL, or METRIC for any other measurement system. */
    fun sendUnits() {
        val measurementSystem = (userManager.currentUser as? UserImpl)?.displayMeasurementSystem
        sendMessage("/pref", if (measurementSystem == MeasurementSystem.IMPERIAL) "IMPERIAL" else "METRIC")
    }

    /**
     * The finished workout that waits to be saved or discarded, or `/error NULL_WORKOUT` when there is none.
     */
    fun sendWorkoutSummary() {
        val workoutInfo = remoteManager.pendingWorkout?.workoutInfo
        if (workoutInfo == null) {
            sendMessage("/error", "NULL_WORKOUT")
            return
        }
        putData("/summary") {
            putString("title", workoutInfo.name ?: "")
            putLong("duration", (workoutInfo.timeTaken ?: 0).toLong())
            putInt("calories", workoutInfo.caloriesBurned ?: 0)
            putFloat("distance", (workoutInfo.distanceMeters ?: 0.0).toFloat())
            val averageSpeed = workoutInfo.avgSpeed ?: 0f
            putFloat("pace_avg", minutesPerMile(averageSpeed))
            putFloat("speed_avg", averageSpeed * METERS_PER_SECOND_TO_MPH)
            putInt("hr_avg", workoutInfo.avgHr ?: 0)
            putInt("hr_max", workoutInfo.maxHr ?: 0)
            putInt("steps", workoutInfo.stepsNumber ?: 0)
            putFloat("cadence", workoutInfo.avgCadence ?: 0f)
            putLong("date_time", workoutInfo.startDateTime?.time ?: 0L)
        }
    }

    /** A timer tick: the first one of a recording tells the watch that the phone records; each sends the duration. */
    private fun onDurationUpdated() {
        if (!recordTimer.isRecordingWorkout) {
            return
        }
        if (!recording) {
            recording = true
            sendState(RECORDING)
        }
        putData("/duration") { putLong("duration", recordTimer.totalMsec / 1000L) }
    }

    private fun sendState(state: String) {
        sendMessage("/state", state)
    }

    private fun sendMessage(path: String, message: String) {
        val messageClient = Wearable.getMessageClient(context)
        Wearable.getNodeClient(context).connectedNodes.addOnSuccessListener { nodes ->
            for (node in nodes) {
                messageClient.sendMessage(node.id, path, message.toByteArray())
                    .addOnFailureListener { e -> MmfLogger.warn(WearManager::class.java, "sending $path to the watch failed: $e") }
            }
        }
    }

    private fun putData(path: String, fill: DataMap.() -> Unit) {
        val request = PutDataMapRequest.create(path)
        request.dataMap.fill()
        Wearable.getDataClient(context).putDataItem(request.asPutDataRequest().setUrgent())
            .addOnFailureListener { e -> MmfLogger.warn(WearManager::class.java, "putting $path for the watch failed: $e") }
    }

    /** A speed in meters per second as a pace in minutes per mile, 0 when there is no speed. */
    private fun minutesPerMile(metersPerSecond: Float): Float =
        if (metersPerSecond > 0f) METERS_PER_MILE / 60f / metersPerSecond else 0f

    companion object {
        const val RECORDING = "RECORDING"
        const val RECORDING_PAUSED = "RECORDING_PAUSED"
        const val RECORDING_RESUMED = "RECORDING_RESUMED"
        const val NOT_RECORDING = "NOT_RECORDING"
        const val SAVED = "SAVED"
        const val DISCARDED = "DISCARDED"
        const val NOT_LOGGED_IN = "NOT_LOGGED_IN"

        private const val NO_ZONE = "-"
        private const val METERS_PER_MILE = 1609.344f
        private const val METERS_PER_SECOND_TO_MPH = 3600f / METERS_PER_MILE
    }
}
