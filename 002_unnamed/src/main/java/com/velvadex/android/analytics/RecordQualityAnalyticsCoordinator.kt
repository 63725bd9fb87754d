/*
 * Turns a stream of record-quality signals into one per-recording summary and sends it as a single
 * analytics event. At construction it subscribes to flows from the record-quality, location and
 * record emitters. Each handler updates the in-memory RecordAnalyticsSummary and then writes the
 * same value to a Preferences DataStore, so restoreRecordAnalyticsSummary can rebuild the summary
 * from disk. sendRecordQualityEvent runs a work task that combines the summary with settings,
 * permissions, sensor and activity-type data into one property map. After the task succeeds or
 * fails, the summary is replaced with a fresh one and the DataStore is cleared, so the next
 * recording starts from zero.
 */
package com.velvadex.android.analytics

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.common.PermissionsManager
import com.velvadex.android.common.SystemSettings
import com.velvadex.android.config.AppStateManager
import com.velvadex.android.config.BaseApplication
import com.velvadex.android.dal.settings.voice.VoiceSettingsDataSource
import com.velvadex.android.dal.workouts.pending.PendingWorkout
import com.velvadex.android.dataconsumer.consumers.RecordEmitter
import com.velvadex.android.device.DeviceManagerWrapper
import com.velvadex.android.record.RecordTimer
import com.velvadex.android.sensor.HwSensorController
import com.velvadex.android.sensor.HwSensorEnum
import com.velvadex.android.studio.storage.getDataStore
import com.ua.zenvenix.activitytype.ActivityTypeImpl
import com.ua.zenvenix.activitytype.ActivityTypeRef
import com.ua.zenvenix.workout.Workout
import com.ua.zenvenix.workout.WorkoutImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import unnamed.ActivityTypeManager
import unnamed.BaseWorkTask
import unnamed.DispatcherProvider
import unnamed.LocationDataEmitter
import unnamed.RecordQualityDataEmitter
import unnamed.collectLatestIn
import unnamed.readBoolean
import unnamed.readFloat
import unnamed.readInt
import unnamed.readLong
import unnamed.readString
import unnamed.writeBoolean
import unnamed.writeInt
import unnamed.writeLong
import unnamed.writeString

class RecordQualityAnalyticsCoordinator(
    private val dispatcherProvider: DispatcherProvider,
    private val recordTimer: RecordTimer,
    private val activityTypeManager: ActivityTypeManager,
    private val voiceSettingsDataSource: VoiceSettingsDataSource,
    private val deviceManagerWrapper: DeviceManagerWrapper,
    private val permissionsManager: PermissionsManager,
    private val hwSensorController: HwSensorController,
    private val analyticsManager: AnalyticsManager,
    private val recordQualityDataEmitter: RecordQualityDataEmitter,
    private val context: BaseApplication,
    private val connectivityManager: ConnectivityManager,
    private val locationDataEmitter: LocationDataEmitter,
    private val appStateManager: AppStateManager,
    private val systemSettings: SystemSettings,
    private val recordEmitter: RecordEmitter
) {
    /**
     * A SupervisorJob keeps the other collectors alive when one child coroutine fails. The work
     * runs on the Default dispatcher, off the main thread.
     */
    private val recordQualityScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * This is the running summary for the current recording. Every handler below mutates this
     * instance in place, and resetRecordAnalytics swaps in a new one, so a handler must read this
     * property again rather than keep an old reference.
     */
    private var recordAnalyticsSummary = RecordAnalyticsSummary()

    init {
        // Every collector is passed to collectLatestIn with this launched coroutine as its scope.
        // Each handler changes the summary first and then writes to the DataStore.
        recordQualityScope.launch {
            with(recordQualityDataEmitter) {
                // The value is sticky. Once a true arrives, later false values are ignored by
                // setGpsBeforeWorkoutStart.
                gpsBeforeWorkoutStart.collectLatestIn(this@launch) {
                    setGpsBeforeWorkoutStart(it)
                }
                // The emitted value is ignored. Each emission counts as one stale event.
                staleEventQueue.collectLatestIn(this@launch) {
                    updateStaleEventQueueCount()
                }
                staleGps.collectLatestIn(this@launch) {
                    updateStaleGpsCount()
                }
                staleEventQueueMaxDuration.collectLatestIn(this@launch) {
                    updateMaxStaleEventQueue(it)
                }
                staleEventQueueAverageDuration.collectLatestIn(this@launch) {
                    updateAvgStaleEventQueue(it)
                }
                staleGpsMaxDuration.collectLatestIn(this@launch) {
                    updateMaxStaleGps(it)
                }
                staleGpsAverageDuration.collectLatestIn(this@launch) {
                    updateAvgStaleGps(it)
                }
            }
            // The order matters here. updateGPSStartAnalytics must run before
            // updateRecordingLocation, because the latter sets updatedFirstLocation, which would
            // make the GPS-start check return early on every emission, including the first.
            locationDataEmitter.avgGpsAccuracyFlow.collectLatestIn(this@launch) {
                updateHorizontalAccuracy(it)
                updateGPSStartAnalytics()
                updateRecordingLocation()
            }
            // Any emission marks the recording as ended automatically. The emitted value itself is
            // not used.
            recordEmitter.maxRecordTimeReached.collectLatestIn(this@launch) {
                setRecordAutomaticallyStopped(true)
            }
        }
    }

    /**
     * The in-memory reset happens at once, but the DataStore clear runs later in the scope. A
     * handler that runs in between can write a key that the clear then removes.
     */
    private fun resetRecordAnalytics() {
        recordAnalyticsSummary = RecordAnalyticsSummary()
        recordQualityScope.launch {
            getAnalyticsDataStore().edit { preferences ->
                preferences.clear()
            }
        }
    }

    /**
     * For example, emissions of true and then false leave gpsBeforeStart true. Emissions of false
     * and then true end with true.
     */
    private suspend fun setGpsBeforeWorkoutStart(hasGPS: Boolean) {
        // keep the value once GPS was available before start
        if (recordAnalyticsSummary.gpsBeforeStart) return
        recordAnalyticsSummary.gpsBeforeStart = hasGPS
        try {
            getAnalyticsDataStore().writeBoolean("hasGpsBeforeWorkoutStart", hasGPS)
        } catch (e: Exception) {
            MmfLogger.error(RecordQualityAnalyticsCoordinator::class.java, "Unable to update gps before workout start in datastore", e)
        }
    }

    /**
     * Whatever the argument, the value is written both to the summary and under the auto_end key.
     * A failed write is only logged, and the in-memory value stays set.
     */
    private suspend fun setRecordAutomaticallyStopped(recordStopped: Boolean) {
        recordAnalyticsSummary.autoEnd = recordStopped
        try {
            getAnalyticsDataStore().writeBoolean("auto_end", recordStopped)
        } catch (e: Exception) {
            MmfLogger.error(RecordQualityAnalyticsCoordinator::class.java, "Unable to update auto end in datastore", e)
        }
    }

    private suspend fun updateAvgStaleEventQueue(staleEventQueueTime: Long) {
        // Integer division truncates, so 2500 becomes 2 and 999 becomes 0. The truncated value is
        // what gets stored and later reported.
        recordAnalyticsSummary.staleEventQueueAverageDuration = staleEventQueueTime / 1000

        try {
            getAnalyticsDataStore().writeLong(
                "staleEventQueueAvgDuration", recordAnalyticsSummary.staleEventQueueAverageDuration
            )
        } catch (e: Exception) {
            MmfLogger.error(RecordQualityAnalyticsCoordinator::class.java, "Unable to save stale event queue average duration to datastore: $staleEventQueueTime", e)
        }
    }

    /**
     * This works the same way as the average for the stale event queue. The input is divided by
     * 1000 with truncation, for example 4200 becomes 4, and then stored under staleGPSAvgDuration.
     */
    private suspend fun updateAvgStaleGps(staleGpsAverageDuration: Long) {
        recordAnalyticsSummary.staleGpsAverageDuration = staleGpsAverageDuration / 1000

        try {
            getAnalyticsDataStore().writeLong(
                "staleGPSAvgDuration", recordAnalyticsSummary.staleGpsAverageDuration
            )
        } catch (e: Exception) {
            MmfLogger.error(RecordQualityAnalyticsCoordinator::class.java, "Unable to save stale GPS average duration to datastore: $staleGpsAverageDuration", e)
        }
    }

    /**
     * In practice this runs only on the first accuracy emission, before updateRecordingLocation
     * sets updatedFirstLocation, and never once GPS was available before start.
     */
    private suspend fun updateGPSStartAnalytics() {
        // return early if GPS was available before start or the first location was already recorded
        if (recordAnalyticsSummary.gpsBeforeStart || recordAnalyticsSummary.updatedFirstLocation) return

        val activeNetwork = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        // Wi-Fi is checked first, so a network that reports both Wi-Fi and cellular transports is
        // recorded as INTERNET. If there is no active network or there are no capabilities, the
        // result is NA.
        val connectionType = when {
            capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true -> ConnectionType.INTERNET
            capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true -> ConnectionType.CELLULAR
            else -> ConnectionType.NA
        }
        // Only Wi-Fi counts as internet here. A cellular connection gives internetAtGPSStart false
        // but a connection type of CELLULAR.
        recordAnalyticsSummary.internetAtGPSStart = (connectionType == ConnectionType.INTERNET)
        recordAnalyticsSummary.internetConnectionType = connectionType

        try {
            getAnalyticsDataStore().writeBoolean(
                "internetAtGPSStart", recordAnalyticsSummary.internetAtGPSStart
            )
        } catch (e: Exception) {
            // This return skips writing the connection type. The in-memory summary already holds
            // both values, but the DataStore then has no internetConnectionType, and a restore
            // would map that to NA.
            MmfLogger.error(RecordQualityAnalyticsCoordinator::class.java, "Unable to update gps before workout start in datastore", e)
            return
        }

        try {
            getAnalyticsDataStore().writeString(
                "internetConnectionType", connectionType.analyticsName
            )
        } catch (e: Exception) {
            MmfLogger.error(RecordQualityAnalyticsCoordinator::class.java, "Unable to update gps before workout start in datastore", e)
        }
    }

    /**
     * The average accuracy is replaced in memory on every emission, even if both writes below
     * fail.
     */
    private suspend fun updateHorizontalAccuracy(horizontalAccuracy: Float) {
        recordAnalyticsSummary.averageGpsAccuracy = horizontalAccuracy

        // initial accuracy within the first 30 seconds of recording
        try {
            // The initial accuracy is overwritten on every emission while recording during the
            // first 30000 ms of the record timer, so the last value in that window wins. For
            // example, 15.0 at 10 s and 8.0 at 25 s leave 8.0, and a value at 31 s changes
            // nothing.
            if (recordTimer.isRecordingWorkout && recordTimer.totalMsec <= 30000) {
                recordAnalyticsSummary.initialGpsAccuracy = horizontalAccuracy
                getAnalyticsDataStore().edit { preferences ->
                    preferences[floatPreferencesKey("initialGPSAccuracy")] = horizontalAccuracy
                }
            }
        } catch (e: Exception) {
            MmfLogger.error(RecordQualityAnalyticsCoordinator::class.java, "Unable to save Horizontal accuracy to datastore: $horizontalAccuracy", e)
            // If the initial-accuracy write fails, the average-accuracy write below is skipped for
            // this emission.
            return
        }

        // always set current average GPS accuracy.
        try {
            // Unlike the other handlers, this one edits the float key directly rather than through
            // a write helper.
            getAnalyticsDataStore().edit { preferences ->
                preferences[floatPreferencesKey("avgGpsAccuracy")] = horizontalAccuracy
            }
        } catch (e: Exception) {
            MmfLogger.error(RecordQualityAnalyticsCoordinator::class.java, "Unable to save Horizontal accuracy to datastore: $horizontalAccuracy", e)
        }
    }

    /**
     * The maximum is not compared here. Each emitted value replaces the stored maximum after being
     * divided by 1000, for example 12000 becomes 12.
     */
    private suspend fun updateMaxStaleEventQueue(staleEventQueue: Long) {
        recordAnalyticsSummary.staleEventQueueMaxDuration = staleEventQueue / 1000

        try {
            getAnalyticsDataStore().writeLong(
                "staleEventQueueMaxDuration", recordAnalyticsSummary.staleEventQueueMaxDuration
            )
        } catch (e: Exception) {
            MmfLogger.error(RecordQualityAnalyticsCoordinator::class.java, "Unable to save stale event queue max duration to datastore: $staleEventQueue", e)
        }
    }

    /**
     * Each emission replaces the stored value, for example 7800 becomes 7. There is no comparison
     * with the previous maximum.
     */
    private suspend fun updateMaxStaleGps(staleGpsMaxDuration: Long) {
        recordAnalyticsSummary.staleGpsMaxDuration = staleGpsMaxDuration / 1000

        try {
            getAnalyticsDataStore().writeLong(
                "staleGPSMaxDuration", recordAnalyticsSummary.staleGpsMaxDuration
            )
        } catch (e: Exception) {
            MmfLogger.error(RecordQualityAnalyticsCoordinator::class.java, "Unable to save stale GPS max duration to datastore: $staleGpsMaxDuration", e)
        }
    }

    /**
     * This is a one-shot step. It records how much active recording time had passed when the first
     * accuracy emission arrived after the summary was reset.
     */
    private suspend fun updateRecordingLocation() {
        // if updated first location has already been marked return early.
        if (recordAnalyticsSummary.updatedFirstLocation) return

        // set elapsed time and mark the first location as updated
        val timeInSeconds = recordTimer.totalActiveTime / 1000
        // The value is truncated by integer division, for example 45678 becomes 45. The flag is
        // set in memory before the writes, so later emissions return early even if the writes
        // fail.
        recordAnalyticsSummary.firstGpsElapsedTime = timeInSeconds
        recordAnalyticsSummary.updatedFirstLocation = true
        // With NonCancellable, both writes finish even if the calling coroutine is cancelled while
        // they run.
        withContext(NonCancellable) {
            try {
                getAnalyticsDataStore().writeLong("gpsElapsedTime", timeInSeconds)
            } catch (e: Exception) {
                MmfLogger.error(RecordQualityAnalyticsCoordinator::class.java, "Error saving elapsed time or first gps point")
                // If this happens, updatedFirstLocation is not saved. After a restore the flag
                // reads false, and the first-location step would run again.
                return@withContext
            }
            try {
                getAnalyticsDataStore().writeBoolean("updatedFirstLocation", true)
            } catch (e: Exception) {
                MmfLogger.error(RecordQualityAnalyticsCoordinator::class.java, "Error saving elapsed time or first gps point")
            }
        }
    }

    /**
     * For example, three stale events with one of them while the app is in the background give a
     * total of 3 and a background count of 1.
     */
    private suspend fun updateStaleEventQueueCount() {
        recordAnalyticsSummary.staleEventQueueCount++

        // also count it separately while the app is in the background
        try {
            // The background count is incremented and written before the total is written.
            if (!appStateManager.isAppInForeground()) {
                recordAnalyticsSummary.backgroundStaleEventQueueCount++
                getAnalyticsDataStore().writeInt(
                    "staleBackgroundEventQueueCount", recordAnalyticsSummary.backgroundStaleEventQueueCount
                )
            }
        } catch (e: Exception) {
            MmfLogger.error(RecordQualityAnalyticsCoordinator::class.java, "Unable to save stale event queue count to datastore: ${recordAnalyticsSummary.staleEventQueueCount}", e)
            // This return skips saving the total. The in-memory count has already been
            // incremented, so memory and disk can differ until the next successful write.
            return
        }
        try {
            getAnalyticsDataStore().writeInt(
                "staleEventQueueCount", recordAnalyticsSummary.staleEventQueueCount
            )
        } catch (e: Exception) {
            MmfLogger.error(RecordQualityAnalyticsCoordinator::class.java, "Unable to save stale event queue count to datastore: ${recordAnalyticsSummary.staleEventQueueCount}", e)
        }
    }

    /**
     * This mirrors the stale event queue counter, using the GPS keys backgroundStaleGPSCount and
     * staleGPSCount.
     */
    private suspend fun updateStaleGpsCount() {
        recordAnalyticsSummary.staleGpsCount++

        // also count it separately while the app is in the background
        try {
            if (!appStateManager.isAppInForeground()) {
                recordAnalyticsSummary.backgroundStaleGpsCount++
                getAnalyticsDataStore().writeInt(
                    "backgroundStaleGPSCount", recordAnalyticsSummary.backgroundStaleGpsCount
                )
            }
        } catch (e: Exception) {
            MmfLogger.error(RecordQualityAnalyticsCoordinator::class.java, "Unable to save stale GPS count to datastore: ${recordAnalyticsSummary.staleGpsCount}", e)
            return
        }
        try {
            getAnalyticsDataStore().writeInt(
                "staleGPSCount", recordAnalyticsSummary.staleGpsCount
            )
        } catch (e: Exception) {
            MmfLogger.error(RecordQualityAnalyticsCoordinator::class.java, "Unable to save stale GPS count to datastore: ${recordAnalyticsSummary.staleGpsCount}", e)
        }
    }

    /**
     * Every write, the clear and the restore reach the store through this accessor, which calls
     * getDataStore with the application context.
     */
    fun getAnalyticsDataStore(): DataStore<Preferences> {
        return getDataStore(context)
    }

    /**
     * The values are written into the current summary object, replacing what is in memory. Missing
     * counters and durations default to 0, and missing flags default to false.
     */
    suspend fun restoreRecordAnalyticsSummary() {
        // Restore the summary from the datastore
        try {
            // The name preferences here refers to the DataStore itself, and every read goes
            // through the read helpers. If any read throws, the later fields are left as they
            // were, and the fields before it stay restored.
            getAnalyticsDataStore().also { preferences ->
                // Restore stale counts for analytics
                recordAnalyticsSummary.staleEventQueueCount = preferences.readInt("staleEventQueueCount") ?: 0
                recordAnalyticsSummary.backgroundStaleEventQueueCount = preferences.readInt("staleBackgroundEventQueueCount") ?: 0

                recordAnalyticsSummary.staleEventQueueMaxDuration = preferences.readLong("staleEventQueueMaxDuration") ?: 0
                recordAnalyticsSummary.staleEventQueueAverageDuration = preferences.readLong("staleEventQueueAvgDuration") ?: 0

                recordAnalyticsSummary.staleGpsCount = preferences.readInt("staleGPSCount") ?: 0
                recordAnalyticsSummary.backgroundStaleGpsCount = preferences.readInt("backgroundStaleGPSCount") ?: 0
                recordAnalyticsSummary.staleGpsMaxDuration = preferences.readLong("staleGPSMaxDuration") ?: 0
                recordAnalyticsSummary.staleGpsAverageDuration = preferences.readLong("staleGPSAvgDuration") ?: 0

                // Restore gps accuracies
                recordAnalyticsSummary.initialGpsAccuracy = preferences.readFloat("initialGPSAccuracy")
                recordAnalyticsSummary.averageGpsAccuracy = preferences.readFloat("avgGpsAccuracy")

                // Restore info about gps locking on
                recordAnalyticsSummary.firstGpsElapsedTime = preferences.readLong("gpsElapsedTime")
                // Restoring gpsBeforeStart and updatedFirstLocation also brings back the
                // early-return guards, so the one-shot GPS steps do not run again after a restore.
                recordAnalyticsSummary.gpsBeforeStart = preferences.readBoolean("hasGpsBeforeWorkoutStart") ?: false
                recordAnalyticsSummary.internetAtGPSStart = preferences.readBoolean("internetAtGPSStart") ?: false
                recordAnalyticsSummary.updatedFirstLocation = preferences.readBoolean("updatedFirstLocation") ?: false

                // Restore if workout was ended automatically
                recordAnalyticsSummary.autoEnd = preferences.readBoolean("auto_end") ?: false

                // Restore the connection type
                val actualConnectionType = preferences.readString("internetConnectionType")
                // The stored string is mapped back by comparing it with each analyticsName. A
                // missing or unknown value becomes NA.
                recordAnalyticsSummary.internetConnectionType = if (actualConnectionType == ConnectionType.INTERNET.analyticsName) {
                    ConnectionType.INTERNET
                } else if (actualConnectionType == ConnectionType.CELLULAR.analyticsName) {
                    ConnectionType.CELLULAR
                } else {
                    ConnectionType.NA
                }
            }
        } catch (e: Exception) {
            MmfLogger.error(
                RecordQualityAnalyticsCoordinator::class.java,
                "Error restoring record quality summary",
                e
            )
        }
    }

    /**
     * The caller provides the workout, the pending workout and the footwear state string, and any
     * of them may be null. The task started here reads the current summary when it runs, not when
     * this call is made.
     */
    fun sendRecordQualityEvent(workout: Workout?, pendingWorkout: PendingWorkout?, atlasState: String?) {
        SendRecordQualityEventTask(
            workout = workout,
            pendingWorkout = pendingWorkout,
            atlasState = atlasState
        ).execute()
    }

    /**
     * This is an inner class so that it can read the coordinator's dependencies and summary and
     * call resetRecordAnalytics.
     */
    inner class SendRecordQualityEventTask(
        private val workout: Workout?,
        private val pendingWorkout: PendingWorkout?,
        private val atlasState: String?
    ) : BaseWorkTask<Void?, Map<String, Any?>>(dispatcherProvider){
        /**
         * The map is built from live sources and the summary. Keys that come from optional data
         * are added only when that data exists.
         */
        override suspend fun doWork(input: Void?): Map<String, Any?> {
            val props = HashMap<String, Any?>()
            // voiceSettingsDataSource is refreshed first, and the flag is sent as a string, for
            // example "true", not as a Boolean.
            props["voice_feedback"] = voiceSettingsDataSource.refresh().feedbackEnabled.toString()
            // If there is no pending workout or no time taken, the value is 0.
            props["workout_duration"] = pendingWorkout?.workoutInfo?.timeTaken ?: 0
            // Only the exact strings "connected" and "selected" count as connected footwear. A
            // null state or any other string gives false.
            props["connected_footwear"] = (atlasState == "connected" || atlasState == "selected")
            props["pedometer"] = permissionsManager.areActivityRecognitionPermissionsGranted()

            // The key is added only when power save is on, so when it is off the property is
            // absent rather than false.
            if (systemSettings.isPowerSaveMode) {
                props["power_save"] = systemSettings.isPowerSaveMode
            }

            val activeAnalytics = hwSensorController.activeSensorsAnalytics
            val hasRemembered = deviceManagerWrapper.getRememberedDevices(HwSensorEnum.HEART_RATE).isNotEmpty()
            // This is true only when a heart-rate device is remembered but "heart_rate" is not
            // among the active sensor analytics. For example, with a remembered strap that is not
            // active the value is true, and with an active strap it is false.
            props["hr_sensor"] = (hasRemembered && !activeAnalytics.contains("heart_rate"))

            // The id comes from the workout first and falls back to the pending workout's
            // activityTypeId when the workout or its activity type id is null.
            var activityTypeId = (workout as WorkoutImpl?)?.getActivityType()?.id
            if (workout == null || activityTypeId == null) {
                activityTypeId = pendingWorkout?.workoutInfo?.activityTypeId
            }

            activityTypeId?.let {
                // A lookup failure is logged and treated as an unknown activity type, so
                // location_workout becomes false while activity_type_id is still sent.
                val activityType = try {
                    activityTypeManager.getActivityType(
                        ActivityTypeRef.ActivityTypeUrlBuilder().apply { setId(it) }.build()
                    )
                } catch (e: Exception) {
                    MmfLogger.error(RecordAnalyticsManager::class.java, "Error fetching activity type", e)
                    null
                }

                props["activity_type_id"] = it
                // When there is no activity type id at all, both activity_type_id and
                // location_workout are left out of the map.
                val isLocationWorkout = (activityType as ActivityTypeImpl?)?.isLocationAware() ?: false
                props["location_workout"] = isLocationWorkout
            }
            // These values are read from the summary when doWork runs, so updates that arrive
            // before this point are included.
            with(recordAnalyticsSummary) {
                props["stale_event_queue_count"] = staleEventQueueCount
                props["background_stale_event_queue_count"] = backgroundStaleEventQueueCount
                props["stale_event_queue_max_duration"] = staleEventQueueMaxDuration
                props["stale_event_queue_avg_duration"] = staleEventQueueAverageDuration

                props["stale_gps_location_count"] = staleGpsCount
                props["background_stale_gps_location_count"] = backgroundStaleGpsCount
                props["stale_gps_location_max_duration"] = staleGpsMaxDuration
                props["stale_gps_location_avg_duration"] = staleGpsAverageDuration

                props["initial_gps_accuracy"] = initialGpsAccuracy
                props["gps_accuracy_average"] = averageGpsAccuracy
                props["first_gps_elapsed_time"] = firstGpsElapsedTime
                props["gps_before_start"] = gpsBeforeStart
                props["internet_at_gps_start"] = internetAtGPSStart
                props["internet_connection_type"] = internetConnectionType.analyticsName
                props["auto_end"] = autoEnd
            }

            return props
        }

        /**
         * The summary and the DataStore are reset even on error, so the data from a failed send is
         * dropped and not retried.
         */
        override fun onError(exception: Exception) {
            val tag = RecordQualityAnalyticsCoordinator::class.java
            MmfLogger.error(tag, "Error sending the record quality event", exception)
            resetRecordAnalytics()
        }

        /**
         * The map received here is sent as the properties of the "record_quality_summary" event.
         * The reset then prepares the next recording.
         */
        override fun onSuccess(output: Map<String, Any?>?) {
            analyticsManager.trackGenericEvent("record_quality_summary", output)
            resetRecordAnalytics()
        }
    }
}
