package com.velvadex.android.record

import android.bluetooth.BluetoothAdapter
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.os.VibrationEffect
import android.os.Vibrator
import com.velvadex.android.activity.livetracking.RecordLiveTrackingManager
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.analytics.RecordAnalyticsManager
import com.velvadex.android.analytics.RecordQualityAnalyticsCoordinator
import com.velvadex.android.analytics.SessionStartedManager
import com.velvadex.android.common.CalorieCalculator
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.common.MmfSystemTime
import com.velvadex.android.common.PermissionsManager
import com.velvadex.android.common.SystemFeatures
import com.velvadex.android.common.SystemSettings
import com.velvadex.android.config.AppConfig
import com.velvadex.android.config.AppStartupBarrier
import com.velvadex.android.dal.CoroutineTask
import com.velvadex.android.dal.routes.UserRoutePreferenceManager
import com.velvadex.android.dal.workouts.PendingWorkoutSource
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper
import com.velvadex.android.dal.workouts.pending.PendingWorkout
import com.velvadex.android.dal.workouts.pending.PendingWorkoutDataEmitter
import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager
import com.velvadex.android.dataconsumer.consumers.CountdownStatus
import com.velvadex.android.dataconsumer.consumers.DialogAction
import com.velvadex.android.dataconsumer.consumers.RecordEmitter
import com.velvadex.android.device.DeviceManagerWrapper
import com.velvadex.android.device.data.DeviceWrapper
import com.velvadex.android.gear.SelectedGearManager
import com.velvadex.android.record.finish.diagnostics.PendingWorkoutLocalSaveFailureException
import com.velvadex.android.record.finish.diagnostics.RecordStateDivergedException
import com.velvadex.android.record.finish.diagnostics.RecordStateDivergenceDetectedException
import com.velvadex.android.record.prefs.ApplicationExitInfoStorage
import com.velvadex.android.record.prefs.AutoPauseSettingStorage
import com.velvadex.android.record.prefs.RecordSettingsStorage
import com.velvadex.android.record.prefs.RecordStatsStorage
import com.velvadex.android.sensor.HwSensorManager
import com.velvadex.android.sensor.SensorDataEmitter
import com.velvadex.android.sensor.gps.GpsStatusManager
import com.velvadex.android.sensor.gps.LocationManager
import com.velvadex.android.storage.UserInfo
import com.velvadex.android.studio.config.StudioDataConsumer
import com.velvadex.android.time.NtpSystemTime
import com.velvadex.android.voice.VoiceFeedbackManager
import com.ua.logging.tags.UaLogTags
import com.ua.zenvenix.activitytype.ActivityType
import com.ua.zenvenix.activitytype.ActivityTypeImpl
import com.ua.zenvenix.user.UserImpl
import io.uacf.studio.StudioManager
import io.uacf.studio.storage.GpsStatsStorage
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ConnectStrategy
import unnamed.CountDownListener
import unnamed.DispatcherProvider
import unnamed.ConfigTrackingEvent
import unnamed.ControlAction
import unnamed.EventMetadata
import unnamed.PendingWorkoutCallback
import unnamed.StudioLog
import unnamed.WorkoutFileHarness
import com.ua.zenvenix.premium.user.UserManager
import unnamed.collectIn
import unnamed.observeIn

/**
 * Coordinates preparing, starting, stopping and recovering workout recordings.
 */
@Singleton
class RecordManager @Inject constructor() {
    @Inject lateinit var notificationManager: RecordNotificationManager
    @Inject lateinit var recordStatsStorage: RecordStatsStorage
    @Inject lateinit var pendingWorkoutDataEmitter: PendingWorkoutDataEmitter
    @Inject lateinit var studioDataConsumer: StudioDataConsumer
    @Inject lateinit var calorieCalculator: CalorieCalculator
    @Inject lateinit var statsDataManager: RecordDataManager
    @Inject lateinit var gpsStatusManager: GpsStatusManager
    @Inject lateinit var hwSensorManager: HwSensorManager
    @Inject lateinit var sessionStartedManager: SessionStartedManager
    @Inject lateinit var recordSettingsStorage: RecordSettingsStorage
    @Inject lateinit var selectedGearManager: SelectedGearManager
    @Inject lateinit var eventLogHarness: WorkoutFileHarness

    @Inject lateinit var deviceManagerWrapper: DeviceManagerWrapper
    @Inject lateinit var sensorDataEmitter: SensorDataEmitter
    @Inject lateinit var recordEmitter: RecordEmitter
    @Inject lateinit var recordTimer: RecordTimer
    @Inject lateinit var voiceFeedbackManager: VoiceFeedbackManager
    @Inject lateinit var locationManager: LocationManager
    @Inject lateinit var autoPauseSettingStorage: AutoPauseSettingStorage
    @Inject lateinit var recordLiveTrackingManager: RecordLiveTrackingManager
    @Inject lateinit var userRouteManager: UserRoutePreferenceManager

    @Inject lateinit var systemSettings: SystemSettings

    @Inject lateinit var applicationExitInfoStorage: ApplicationExitInfoStorage

    @Inject lateinit var activityTypeManagerHelper: ActivityTypeManagerHelper
    @Inject lateinit var studioManager: StudioManager
    @Inject lateinit var gpsStatsStorage: GpsStatsStorage
    @Inject lateinit var recordEventAnalyticsManager: RecordAnalyticsManager

    @Inject lateinit var recordQualityAnalyticsCoordinator: RecordQualityAnalyticsCoordinator

    @Inject lateinit var vibrator: Vibrator

    @Inject lateinit var userManager: UserManager
    @Inject lateinit var pendingWorkoutManager: PendingWorkoutManager

    @Inject lateinit var analytics: AnalyticsManager

    @Inject lateinit var appConfig: AppConfig
    @Inject lateinit var permissionsManager: PermissionsManager

    @Inject lateinit var ntpSystemTime: NtpSystemTime

    @Inject lateinit var dispatcherProvider: DispatcherProvider

    @Inject lateinit var appStartupBarrier: AppStartupBarrier

    @Inject lateinit var mmfSystemTime: MmfSystemTime

    @Inject lateinit var systemFeatures: SystemFeatures

    /**
     * Scope of the manager's flow collectors and of the stop-after-recovery watchdog.
     */
    private var recordScope: CoroutineScope? = null

    /**
     * true when the workout is creating pending workout.
     */
    @Volatile
    var creatingPendingWorkout = false
        private set

    /**
     * flag to indicate if Record has already started
     */
    private var hasStartedRecording: Boolean = false

    /**
     * recovering the workout after the death of the process
     */
    private var recoveringRecording: Boolean = false

    /**
     * flag to indicate if the delay timer has vibrated
     */
    private var delayTimerVibrated: Boolean = false

    /**
     * Time at which the sensors started being prepared
     */
    private var sensorPrepareStartTime: Long = 0

    /**
     * Route id reported with the workout start analytics.
     */
    private var recordingRouteId: Long? = null

    /**
     * task for recovering recording after death
     */
    private var recoverRecordingTask: MyRecoverRecordingTask? = null

    /**
     * task for starting recording
     */
    private var startRecordingTask: MyStartRecordingTask? = null

    /**
     * task for stopping recording
     */
    private var stopRecordingTask: MyStopRecordingTask? = null

    /**
     * When a stop request arrives while recovery is running (or right after a recovery
     * kicks off), the stop work is queued here and executed once recovery completes.
     */
    private var stopRecordingPostRecovery: Boolean = false

    /**
     * Failsafe: if the pending stop is never processed, fail gracefully
     * instead of leaving the recording and the caller in limbo.
     */
    private var stopAfterRecoveryTimeoutJob: Job? = null

    /**
     * true once a stop-driven recovery attempt has been made for the current diverged state,
     * so a persistently diverged recording fails visibly instead of looping. Reset when a
     * stop begins on a started recording and when a stop fails.
     */
    private var stopRecoveryAttempted: Boolean = false

    /**
     * Number of times this recording has attempted to restore a missing Studio.
     * Reset when no recovery or restore is needed and when a stop begins on a started recording.
     */
    private var studioRestoreAttempts: Int = 0

    /**
     * Makes a deferred recovery get reported once per stuck condition rather than on every
     * check. Reset when a stop begins on a started recording.
     */
    private var recoveryDeferralReported: Boolean = false

    /**
     * Emits once each time workout recovery or studio restore finishes successfully.
     */
    private val mutableWorkoutRecoveredFlow = MutableSharedFlow<Boolean>()
    val workoutRecoveredFlow: SharedFlow<Boolean> = mutableWorkoutRecoveredFlow.asSharedFlow()

    /**
     * handles the timeout for preparing the sensors for the record
     */
    private val sensorTimeoutHandler = MySensorTimeoutHandler(WeakReference<RecordManager>(this))

    val countDownTimeLeft: Long
        get() = recordTimer.countDownTime

    /**
     * call this to init / setup the record manager
     */
    fun init() {
        studioManager.initialize()
        studioDataConsumer.initialize()
        checkRecovery()
        val scope = CoroutineScope(SupervisorJob() + dispatcherProvider.main).also { recordScope = it }
        permissionsManager.permissionResultFlow.collectIn(scope) { result ->
            // request code 5 is the permission request that enables the pedometer
            if (result != null && result.requestCode == 5
                && permissionsManager.areResultsGranted(result.grantResults)) {
                studioManager.pedometerProducer.start()
            }

        }
        sensorDataEmitter.bluetoothStateChanged.observeIn(scope) { state ->
            if (state == BluetoothAdapter.STATE_ON) {
                // After Bluetooth turns on, there is a 5-second wait before the sensors are
                // prepared again. prepareRecord does nothing if recording has already started.
                delay(5000)
                prepareRecord()
            }
        }

        recordEmitter.maxRecordTimeReached.observeIn(scope) { timeReached ->
            if (timeReached) {
                stopRecording()
            }
        }
    }

    internal fun needsRecoveryOrStudioRestore(): Boolean {
        if (!recordTimer.isRecordingWorkout) {
            return false
        }
        // The persisted state says recording but memory says not started, which means the process
        // died mid-workout. This is a death recovery.
        if (!hasStartedRecording) {
            return true
        }
        val studioState = studioManager.studio
        // The recording is started in memory but Studio is neither recording nor paused, so only a
        // Studio restore is needed.
        return !studioState.isStarted() && !studioState.isPaused()
    }

    /**
     * Snapshot of the recording state, attached whenever a divergence is reported or a stop is aborted.
     */
    internal fun describeDivergedState(): String {
        val studioState = studioManager.studio
        return "hasStartedRecording=$hasStartedRecording" +
            " isRecordingWorkout=${recordTimer.isRecordingWorkout}" +
            " isPaused=${recordTimer.isPaused}" +
            " isStudioRecording=${studioState.isStarted() || studioState.isPaused()}" +
            " isStudioPrepared=${studioState.isPrepared()}" +
            " recoveringRecording=$recoveringRecording" +
            " recoveryTaskActive=${recoverRecordingTask != null}" +
            " stopRecoveryAttempted=$stopRecoveryAttempted" +
            " studioRestoreAttempts=$studioRestoreAttempts" +
            " elapsedMs=${recordTimer.totalMsec}"
    }

    /**
     * Reports a detected divergence between the persisted and the in-memory recording state.
     */
    private fun reportDivergenceDetected(message: String) {
        MmfLogger.reportError(
            RecordManager::class.java,
            message,
            RecordStateDivergenceDetectedException(message)
        )
    }

    /**
     * Starts workout recovery or a Studio restore if the recording state needs it.
     */
    fun checkRecovery() {
        startRecoveryIfNeeded()
    }

    /**
     * @return true if a recovery is running or has been started
     */
    private fun startRecoveryIfNeeded(): Boolean {
        if (!needsRecoveryOrStudioRestore()) {
            // Reaching a consistent state clears the restore budget, so a later divergence gets a
            // full set of attempts.
            studioRestoreAttempts = 0
            return false
        }
        if (recoverRecordingTask != null) {
            MmfLogger.info(RecordManager::class.java, "Recovering recording already in progress")
            return true
        }
        val isDeath = needRecovery()
        // Bound Studio-restore retries so a persistently failing restore does not loop.
        if (!isDeath && studioRestoreAttempts >= MAX_STUDIO_RESTORE_ATTEMPTS) {
            MmfLogger.warn(
                RecordManager::class.java,
                "Studio restore has failed $studioRestoreAttempts times; not retrying for this recording."
            )
            return false
        }
        /**
         * Recovery never runs without a loaded user; it is retried on a later check.
         */
        if (!userManager.hasCurrentUser()) {
            val message = "Recording recovery deferred: a workout is in progress but no current user is loaded. Will retry." +
                " " + describeDivergedState()
            // The first deferral for this condition is reported as a divergence error; later
            // checks only log a warning, until a stop resets the flag.
            if (recoveryDeferralReported) {
                MmfLogger.warn(RecordManager::class.java, message)
            } else {
                recoveryDeferralReported = true
                reportDivergenceDetected(message)
            }
            return false
        }
        /**
         * After a user-requested exit the recovered workout is stopped once recovery completes.
         * The Studio-restore pass (needRecovery false) is exempt.
         */
        if (isDeath && applicationExitInfoStorage.wasPreviousExitReasonUserRequested()) {
            MmfLogger.info(
                RecordManager::class.java,
                "User requested previous application exit. Recording will not be resumed."
            )
            stopRecordingPostRecovery = true
        }
        // Only Studio-restore passes count against the restore-attempt budget.
        if (!isDeath) {
            studioRestoreAttempts++
        }
        recoverRecording()
        return true
    }

    internal suspend fun ensureStudioPrepared() {
        if (isStudioPrepared()) {
            return
        }
        MmfLogger.info(RecordManager::class.java, "Studio not prepared before recording; preparing first.")
        // prepareRecord runs on the main dispatcher because prepareSensors drives Studio
        // preparation, the location manager and the main-looper timeout handler.
        withContext(dispatcherProvider.main) { prepareRecord() }
    }

    private fun recoverRecording() {
        recoveringRecording = true
        recoverRecordingTask = MyRecoverRecordingTask()
        recoverRecordingTask!!.execute()
    }

    private fun startCountDown(countDownTimeMsec: Long) {
        recordTimer.startCountDown(countDownTimeMsec, MyCountDownTimerListener())
    }

    /**
     * Call to prepare sensors for recording.
     */
    fun prepareRecord() {
        prepareSensors(false)
    }

    /**
     * Prepare sensors and start immediately
     */
    fun prepareRecordAndStart() {
        prepareSensors(true)
    }

    /**
     * Prepares the sensors and Studio for recording and calls [startRecording]
     * when [shouldStartImmediately] is set.
     */
    fun prepareSensors(shouldStartImmediately: Boolean) {
        if (!hasStartedRecording) {
            sensorPrepareStartTime = mmfSystemTime.elapsedRealtime()
            // start location if necessary (ex. GPS connect failure)
            val recordActivityType = activityTypeManagerHelper.selectedRecordActivityType

            // A null activity type is treated as location aware, so location updates start when
            // nothing is selected.
            if (recordActivityType == null ||  (recordActivityType as ActivityTypeImpl).isLocationAware()) {
                locationManager.startLocationUpdates()
            }
            hwSensorManager.reconnectSensors()
            // Prepare calls studio setup.
            studioManager.also {
                if (it.studio.isPrepared()) {
                    StudioLog.log(StudioManager::class, "Studio is already prepared")
                } else {
                    StudioLog.log(StudioManager::class, "Preparing studio")
                    it.studio.reset()
                }
                it.eventLogHarness.log(ConfigTrackingEvent(it.studioSystemCoordinator.systemTime(), "prepare"))
            }
            // This replaces any pending timeout, so each prepare restarts the one-minute window.
            sensorTimeoutHandler.scheduleTimeout()
            if (shouldStartImmediately) {
                MmfLogger.info(RecordManager::class.java, "Starting studio recording immediately")
                startRecording(false, false)
            }
        }
    }

    fun setRouteIdForRecording(routeId: Long?) {
        recordingRouteId = routeId
    }

    /**
     * Start recording the workout, running the pre-start checks and the delay countdown unless skipped
     */
    @JvmOverloads
    fun startRecording(skipChecks: Boolean = false, skipDelay: Boolean = false) {
        if (!hasStartedRecording && userManager.hasCurrentUser()) {
            if (startRecordingTask == null) {
                startRecordingTask = MyStartRecordingTask(skipChecks, skipDelay)
                startRecordingTask!!.execute()
            }
        } else {
            MmfLogger.debug(RecordManager::class.java, "RecordManager startRecording bailed out.")
        }
    }

    fun needRecovery(): Boolean {
        return recordTimer.isRecordingWorkout && !hasStartedRecording
    }

    /**
     * Whether Studio has been prepared for recording.
     */
    fun isStudioPrepared(): Boolean {
        return studioManager.studio.isPrepared()
    }

    /**
     * Start recording the sensors.
     */
    fun startSensors(activityType: ActivityType?) {
        // Starting the sensors cancels the prepare timeout, so a started recording never gets a
        // prepare-timeout event.
        sensorTimeoutHandler.cancelTimeout()

        // connect sensors to run connect strategy
        deviceManagerWrapper.setConnectStrategyForAll(DeviceWrapper.WORKOUT_CONNECT_STRATEGY)
        // A null activity type stops location updates here, unlike prepareSensors, which starts
        // them for null.
        if (activityType?.isLocationAware() != true) {
            // stop location if necessary
            locationManager.stopLocationUpdates()
        }
    }

    /**
     * Needs to be static class to avoid context leak
     */
    class MySensorTimeoutHandler(private val ownerRef: WeakReference<RecordManager>) : Handler(Looper.getMainLooper()) {

        /**
         * The handler holds only a weak reference, so a message arriving after the manager is
         * collected is dropped.
         */
        override fun handleMessage(msg: Message) {
            ownerRef.get()?.handleSensorTimeoutMessage(msg)
        }

        /**
         * Call this to schedule the sensor timeout
         */
        fun scheduleTimeout() {
            cancelTimeout()
            sendEmptyMessageDelayed(0, SENSOR_PREPARE_TIMEOUT)
        }

        /**
         * Call this to cancel a timeout
         */
        fun cancelTimeout() {
            removeMessages(0)
        }

        companion object {
            /**
             * 1 minute timer
             */
            private const val SENSOR_PREPARE_TIMEOUT = 1000L * 60
        }
    }

    /**
     * Stops the delay countdown.
     */
    fun stopCountDown() {
        recordTimer.stopCountDown()
    }

    /**
     * When Sensors fail to connect during Record, we should shut down location services
     * @param msg - Unused
     */
    private fun handleSensorTimeoutMessage(msg: Message) {
        if (!hasStartedRecording) {
            recordEmitter.sendPrepareTimeoutEvent()

            // The duration is measured from the most recent prepare. Under 60 s, only the timeout
            // event is sent and location updates keep running.
            val duration = SystemClock.elapsedRealtime() - sensorPrepareStartTime
            if (duration >= SENSOR_PREPARE_TIMEOUT_CUTOFF) { // Timed out, interrupt location calls.
                MmfLogger.debug(RecordManager::class.java, "RecordManager sensor prepare timeout. duration=$duration")
                locationManager.stopLocationUpdates()
            } else { // did not time out, this got called by connect retry.
                MmfLogger.debug(RecordManager::class.java, "RecordManager sensor prepare extended. duration=$duration")
            }
        }
    }

    /* **********************************************************************************************
    *   Tasks
    *
    * ********************************************************************************************* */

    /**
     * Attempt to recover the recording after the process died
     */
    inner class MyRecoverRecordingTask : CoroutineTask<Void?, Void?>(dispatcherProvider) {
        private var activityType: ActivityType? = null

        @Throws(Exception::class)
        override suspend fun doWork(input: Void?): Void? {
            activityType = activityTypeManagerHelper.selectedRecordActivityType
            if (activityTypeManagerHelper.isRun(activityType) || activityTypeManagerHelper.isWalk(activityType)) {
                try {
                    // Any exception here is swallowed so that a shoe that fails to reconnect never
                    // blocks recovery of the workout itself.
                    recoverShoe() // must recover the shoe BEFORE the workout recovers
                } catch (e: Exception) {
                    MmfLogger.warn(
                        RecordManager::class.java,
                        "Shoe recovery failed; continuing workout recovery.",
                        e
                    )
                }
            }
            // This is set before the main-thread restart steps, so a stop arriving during recovery
            // is queued by stopRecording (recoveringRecording is still true) instead of taking the
            // not-started path.
            hasStartedRecording = true
            MmfLogger.info(RecordManager::class.java, "RECOVER RECORDING")
            MmfLogger.warn(RecordManager::class.java, "DeathRecoveryManager detected death. Restarting critical manager.")
            withContext(dispatcherProvider.main) {
                MmfLogger.info(RecordManager::class.java, "handling location updates")
                val isLocationAware = activityType?.isLocationAware() == true
                if (isLocationAware) {
                    // start location if necessary (ex. GPS connect failure)
                    locationManager.startLocationUpdates()
                } else {
                    // stop location if necessary
                    locationManager.stopLocationUpdates()
                }
                startSensors(activityType)
                recordTimer.onRecoverWorkout(activityType)
                voiceFeedbackManager.reconnect()
                notificationManager.onRecoverWorkout()
                recordLiveTrackingManager.recoverLiveTracker()
            }
            recordQualityAnalyticsCoordinator.restoreRecordAnalyticsSummary()
            val restored = studioManager.restore()
            // The restore result is passed on whether or not it succeeded; the flow then emits
            // true regardless of that result.
            recordTimer.onStudioRestored(restored)
            mutableWorkoutRecoveredFlow.emit(true)
            return null
        }

        /**
         * Reconnects the remembered Atlas shoe of the selected gear, if there is one.
         *
         * @throws Exception exception
         */
        @Throws(Exception::class)
        private fun recoverShoe() {
            val shoeMacAddress: String? = selectedGearManager.selectedGearDeviceAddress
            if (shoeMacAddress != null && shoeMacAddress.isNotEmpty()) {
                (deviceManagerWrapper.getRememberedAtlasDevice(shoeMacAddress))?.also { atlasDevice ->
                    atlasDevice.enableRscOnConnection()
                    atlasDevice.setConnectStrategy(ConnectStrategy.RECOVER)
                    atlasDevice.connect()
                } ?: MmfLogger.warn(
                    RecordManager::class.java,
                    "Skipping shoe recovery: no remembered Atlas device for the selected gear address."
                )
            }
        }

        public override fun onSuccess(output: Void?) {
            clear()
        }

        public override fun onError(exception: Exception) {
            clear()
        }

        override fun clear() {
            super.clear()
            recoverRecordingTask = null
            recoveringRecording = false
            // honor a finish requested while this recovery was running now that recovery is complete
            if (stopRecordingPostRecovery) {
                stopRecordingPostRecovery = false
                // The queued stop is being run now, so the watchdog must be cancelled; otherwise
                // it could call failStop after this stop has already begun.
                stopAfterRecoveryTimeoutJob?.cancel(null)
                stopAfterRecoveryTimeoutJob = null
                // stopRecording() runs after recoveringRecording is cleared and
                // hasStartedRecording has been set by doWork, so a successful recovery leads to a
                // real stop task. After a failed recovery, hasStartedRecording may still be false,
                // and the stop goes through handleStopWhileNotStarted.
                stopRecording()
            }
        }
    }

    /**
     * Reports the workout start to analytics in the background.
     */
    inner class MyStartRecordAnalyticsTask : CoroutineTask<ActivityType?, Void?>(dispatcherProvider) {
        @Throws(Exception::class)
        public override suspend fun doWork(activityType: ActivityType?): Void? {
            val macAddress = selectedGearManager.selectedGearDeviceAddress
            val routeId = recordingRouteId?.toString()
            recordEventAnalyticsManager.trackWorkoutStarted(
                "record_workout",
                deviceManagerWrapper.getAtlasState(macAddress),
                userManager.getCurrentUser(),
                routeId
            )
            return null
        }

        public override fun onSuccess(aVoid: Void?) {
            clear()
        }

        public override fun onError(exception: Exception) {
            clear()
        }
    }

    /**
     * Start recording workout
     */
    inner class MyStartRecordingTask(private val skipChecks: Boolean, private val skipDelay: Boolean) :
        CoroutineTask<Void?, Boolean>(dispatcherProvider) {
        private var activityType: ActivityType? = null
        private var systemTimeDiff = 0L
        private var countDownStarted = false

        @Throws(Exception::class)
        override suspend fun doWork(input: Void?): Boolean {
            // Don't start a workout before app startup has completed.
            if (!appStartupBarrier.awaitStartup()) {
                MmfLogger.reportError(
                    RecordManager::class.java,
                    "Not starting a workout: app startup did not complete.",
                    Exception("RecordManager: startRecording aborted, app not started")
                )
                return false
            }

            // Studio must be prepared before recording state is committed.
            ensureStudioPrepared()

            /**
             * Prevent start if the battery is in power save mode
             */
            activityType = activityTypeManagerHelper.selectedRecordActivityType
            if (!skipChecks && activityType?.isLocationAware() == true && systemSettings.isPowerSaveMode()) {
                recordEmitter.updateDialogAction(DialogAction.POWER_SAVE_MODE)
                return false
            }

            /**
             * Prevent start if the device system clock is not matching up with the network clock
             */
            systemTimeDiff = mmfSystemTime.currentTimeMillis() - System.currentTimeMillis()
            if (!skipChecks && activityType?.isLocationAware() == true && abs(systemTimeDiff) > MAX_SYSTEM_CLOCK_DRIFT_BEFORE_WARNING) {
                recordEmitter.updateDialogAction(DialogAction.SYSTEM_CLOCK_WRONG)
                return false
            }

            //start timer if needed
            val delayStartMs = recordSettingsStorage.getDelayStartMs()
            // A configured delay starts the countdown and returns false. When the countdown
            // reaches zero it calls startRecording(true, true), which skips both the checks and
            // the delay.
            if (!skipDelay && delayStartMs > 0) {
                countDownStarted = true
                startCountDown(delayStartMs)
                return false
            }

            return true
        }

        public override fun onSuccess(startedWorkout: Boolean?) {
            if (startedWorkout != null && !startedWorkout) {
                // With a delay pending, the notification is shown now, while the countdown runs.
                // For an immediate start it is shown in the started branch below.
                if (countDownStarted) {
                    notificationManager.onStartWorkout()
                }
            } else if (startedWorkout != null) { //started workout
                hasStartedRecording = true
                val currentUser = userManager.getCurrentUser()
                val versionName = appConfig.getVersionName()
                val versionCode = appConfig.getVersionCode()

                val routeId = activityType?.let {(it as ActivityTypeImpl).getRef()?.id }
                val activityTypeString = if (activityType != null) "$routeId - ${activityType?.name}" else "null"

                val currentUserIdString = (currentUser as UserImpl?)?.id
                val currentUserName = currentUser?.getUsername()
                val userName = if (currentUser != null) {
                    "$currentUserIdString - $currentUserName"} else "null"

                val liveTrackingSetting = UserInfo.getLiveTracking()
                val autoPauseSetting = autoPauseSettingStorage.shouldUseAutoPause()

                val isAtlasGearSelected = selectedGearManager.isSelectedGearAtlas
                val isAtlasConnected = deviceManagerWrapper.isAtlasConnected
                val hasNtpTime = ntpSystemTime.hasNtpTime()
                // A missing activity type is logged as not location aware.
                val isActivityTypeLocationAware = activityType?.isLocationAware() == true
                val areLocationServicesEnabled = systemSettings.isLocationServiceEnabled()
                val isHighAccuracyLocationEnabled = locationManager.isHighAccuracyLocationEnabled
                val isPowerSaveMode = systemSettings.isPowerSaveMode()
                val gpsStatusEvent = gpsStatusManager.gpsStatus

                MmfLogger.info(RecordManager::class.java, """START RECORDING: appVersion=$versionCode $versionName
                        workoutActivity=$activityTypeString
                        user=$userName
                        liveTracking=$liveTrackingSetting autoPause=$autoPauseSetting
                        isAtlasGearSelected=$isAtlasGearSelected
                        isAtlasConnected=$isAtlasConnected
                        ntpTime=$hasNtpTime
                        systemTimeDiff=$systemTimeDiff
                        isActivityTypeLocationAware=$isActivityTypeLocationAware
                        areLocationServicesEnabled=$areLocationServicesEnabled
                        isHighAccuracyLocationEnabled=$isHighAccuracyLocationEnabled
                        isPowerSaveMode=$isPowerSaveMode
                        gpsStatusEvent=$gpsStatusEvent""")
                //end logging

                // create pending workout id
                PendingWorkoutManager.createRecordLocalId()

                // start location if necessary (ex. GPS connect failure)
                if (activityType?.isLocationAware() == true) {
                    locationManager.startLocationUpdates()
                } else {
                    // stop location if necessary
                    locationManager.stopLocationUpdates()
                }
                startSensors(activityType)

                recordTimer.onStartWorkout(activityType)

                voiceFeedbackManager.onStartWorkout()
                if (recordSettingsStorage.getDelayStartMs() <= 0 || skipDelay) {
                    notificationManager.onStartWorkout()
                }

                recordLiveTrackingManager.createLiveTracker()

                MmfLogger.info(RecordManager::class.java, "***** Studio recording started")
                MmfLogger.info(RecordManager::class.java, "Record Settings at workout start: $recordSettingsStorage", UaLogTags.SETTING)
                studioManager.also {
                    if (it.studio.isStarted()) {
                        StudioLog.log(StudioManager::class, "Studio is already started")
                    } else {
                        StudioLog.log(StudioManager::class, "Starting studio")
                        it.studio.start()
                    }
                    recordStatsStorage.clearDisconnections()
                    it.studioDeviceCoordinator.updateAtlasRecordStatus()
                    it.controlProducer.recordEvent(ControlAction.START, EventMetadata.USER)
                }

                MyStartRecordAnalyticsTask().execute()

                sessionStartedManager.setSessionTimeout(true)

                val showSpeed = (activityType != null && activityTypeManagerHelper.isBike(activityType)) ||
                        recordSettingsStorage.isSpeedOverride
                recordEmitter.updateShowSpeed(showSpeed)
            }
            clear()
        }

        public override fun onError(exception: Exception) {
            clear()
        }

        override fun clear() {
            super.clear()
            startRecordingTask = null
        }
    }

    /**
     * Stop recording the workout
     */
    inner class MyStopRecordingTask : CoroutineTask<Void?, Void?>(dispatcherProvider) {
        private var activityType: ActivityType? = null
        /**
         * Ensures each task reports a success or failure terminal state only once.
         */
        private var stopOutcomeReported = false

        @Throws(Exception::class)
        public override suspend fun doWork(input: Void?): Void? {
            activityType = activityTypeManagerHelper.selectedRecordActivityType

            MmfLogger.info(RecordManager::class.java, "STOP RECORDING")

            // Show GPS data notice if GPS appears problematic.
            recordSettingsStorage.setShowLearnMoreGps(isBadGpsRecording())

            // stop record
            recordTimer.stopWorkout()

            val workoutInfo = statsDataManager.createWorkoutInfo(activityType!!)
            workoutInfo.addAttribution("studio")
            workoutInfo.addAttribution("kalman_v2")

            val photos = recordStatsStorage.getWorkoutPhotoUrls()

            // Workout is ready to go
            val user = userManager.getCurrentUser()
            val workout = PendingWorkout()
            workout.workoutInfo = workoutInfo
            workout.userId = if (user != null) (user as UserImpl).id else null
            workout.photoInfo = photos
            workout.source = PendingWorkoutSource.RECORDER
            workout.fatalError = false
            workout.ready = false
            workout.gpsAvgAccuracy = recordTimer.recordStatsManager.avgGpsAccuracy
            workout.gpsFilterPass = gpsStatsStorage.getFilterPassPercent()
            workout.eventLogFilePath = eventLogHarness.getSourcePath()
            workout.dataTableFilePath = eventLogHarness.getTablePath()

            workout.cadencePercentInRange = recordTimer.recordFormStatsManager.percentInRange

            // save the workout
            prepareSensors(false)
            // The terminal stop event is sent from the callback, not from this task; onSuccess of
            // the task only performs cleanup.
            pendingWorkoutManager.createPendingWorkout(workout, workoutInfo, MyWorkoutRequestCallback())

            return null
        }

        private fun isBadGpsRecording(): Boolean {
            // A recording counts as bad when location aware, with at least one GPS point, and no
            // more than 50% of points passing the filter. For example, 40% passing flags it; with
            // zero points it is never flagged.
            return activityType!!.isLocationAware() &&
                    gpsStatsStorage.getPointCount() > 0L &&
                    gpsStatsStorage.getFilterPassPercent() <= 50.0f
        }

        override fun onPreExecute() {
            super.onPreExecute()
            creatingPendingWorkout = true
        }

        public override fun onSuccess(input: Void?) {
            performPostStopCleanup()
            clear()
        }

        public override fun onError(exception: Exception) {
            MmfLogger.reportError(RecordManager::class.java, "Error: MyStopRecordingTask", exception)
            // Send the terminal stop event and tear down so the caller is never stuck mid-stop.
            reportStopFailureOnce()
            // Cleanup runs even on failure, so the timer, notification, live tracker and Studio
            // are torn down and hasStartedRecording returns to false.
            performPostStopCleanup()
            clear()
        }

        private fun performPostStopCleanup() {
            voiceFeedbackManager.onStopWorkout(activityType)
            recordTimer.reset()

            notificationManager.onStopWorkout()
            recordLiveTrackingManager.deleteLiveTracker()
            delayTimerVibrated = false
            studioManager.stop()
            // start a fresh pending workout local id
            PendingWorkoutManager.createRecordLocalId()

            // delete photo URL from preferences
            UserInfo.setUserInfoDataString("photoInfo", "")

            sessionStartedManager.setSessionTimeout(false)

            hasStartedRecording = false
            // Unforce time in offline mode
            mmfSystemTime.currentTimeMillis(null)
        }

        /**
         * Sends the terminal stop-failure event for this stop request exactly once.
         */
        private fun reportStopFailureOnce() {
            // The stop task's onError and the save callback's onFailed can both run for one stop
            // request; this guard makes sure the failure event is sent only once.
            if (stopOutcomeReported) {
                return
            }
            stopOutcomeReported = true
            creatingPendingWorkout = false
            recordEmitter.sendStopEventFailed()
        }

        /**
         * Receives the result of saving the pending workout.
         */
        inner class MyWorkoutRequestCallback : PendingWorkoutCallback {

            override fun onSuccess(dbWorkout: PendingWorkout) {
                // A success that arrives after a failure was already reported is ignored, so the
                // caller sees exactly one terminal event.
                if (stopOutcomeReported) {
                    return
                }
                stopOutcomeReported = true
                creatingPendingWorkout = false
                pendingWorkoutDataEmitter.onSavingPendingWorkout()
                recordEmitter.sendStopEvent()
            }

            override fun onFailed(cause: Throwable) {
                MmfLogger.reportError(
                    RecordManager::class.java,
                    "Failed to Save after RecordManager.stopRecording.",
                    PendingWorkoutLocalSaveFailureException(
                        "Failed to Save after RecordManager.stopRecording.", cause
                    )
                )
                // The pending workout was not saved, but the caller must still be unblocked.
                reportStopFailureOnce()
            }
        }

        override fun clear() {
            super.clear()
            stopRecordingTask = null
        }
    }

    fun stopRecording() {
        if (!hasStartedRecording) {
            handleStopWhileNotStarted()
            return
        }
        // Starting a stop on a started recording resets every recovery guard, so a later
        // divergence in the same session is handled from scratch.
        stopRecoveryAttempted = false
        studioRestoreAttempts = 0
        recoveryDeferralReported = false
        // Only one stop task runs at a time. During recovery the stop is deferred; otherwise a
        // repeated stop request is only logged.
        if (!recoveringRecording && stopRecordingTask == null) {
            stopRecordingTask = MyStopRecordingTask()
            stopRecordingTask!!.execute()
        } else if (recoveringRecording) {
            queueStopAfterRecovery()
        } else {
            MmfLogger.info(RecordManager::class.java, "Stop Recording while task already in progress")
        }
    }

    /**
     * Invoked when a stop is requested but nothing is recording in memory:
     *  - Nothing is persisted as recording either: the request is ignored.
     *  - A recovery is in flight: the stop is queued behind it.
     *  - A recovery attempt already failed to reconcile this diverged state: the stop fails.
     *  - Otherwise: recover first, then stop, or fail visibly.
     */
    private fun handleStopWhileNotStarted() {
        val persistedRecording = recordTimer.isRecordingWorkout
        when {
            !persistedRecording -> {
                MmfLogger.warn(RecordManager::class.java, "Stop requested while no workout is recording. Ignoring.")
                return
            }
            recoverRecordingTask != null -> {
                queueStopAfterRecovery()
                MmfLogger.info(
                    RecordManager::class.java,
                    "Stop requested while recovery is in progress; it will run once recovery completes."
                )
                return
            }
            // One recovery was already tried for this stop and the state is still diverged, so the
            // stop fails instead of looping on recovery.
            stopRecoveryAttempted -> {
                failStop(
                    "Unable to stop recording: recovery already attempted and the recording state is still diverged."
                )
                return
            }
            else -> {
                MmfLogger.warn(
                    RecordManager::class.java,
                    "Stop requested while the recording state is diverged (persisted=recording, " +
                        "in-memory=not started). Recovering before stopping."
                )
                stopRecoveryAttempted = true
                queueStopAfterRecovery()
                // stopRecoveryAttempted is set before this call so that a second stop against the
                // same diverged state fails at once instead of starting another recovery. The stop
                // is queued first so the recovery's clear() can pick it up; if no recovery starts,
                // failStop clears the queued flag and cancels the watchdog.
                if (!startRecoveryIfNeeded()) {
                    failStop("Unable to stop recording: workout recovery is unavailable.")
                    return
                }
                reportDivergenceDetected(
                    "Finish requested against a diverged recording state; recovery started. " +
                        describeDivergedState()
                )
            }
        }
    }

    /**
     * Defers the stop until recovery completes. A watchdog fails the stop if it is still
     * pending with no recovery running after the timeout.
     */
    private fun queueStopAfterRecovery() {
        stopRecordingPostRecovery = true
        stopAfterRecoveryTimeoutJob?.cancel(null)
        // If init() has not run, recordScope is null and no watchdog is started; the stop then
        // waits only on recovery.
        stopAfterRecoveryTimeoutJob = recordScope?.launch {
            delay(STOP_AFTER_RECOVERY_TIMEOUT_MS)
            // The watchdog fires only when no recovery task exists; if recovery is still running
            // when the 15 s elapse, the stop is left for the recovery task's clear() to run
            // instead of failing it.
            if (stopRecordingPostRecovery && recoverRecordingTask == null) {
                failStop("Unable to stop recording: recovery did not complete within the timeout.")
            }
        }
    }

    private fun failStop(message: String) {
        val diagnostics = describeDivergedState()
        MmfLogger.reportError(
            RecordManager::class.java,
            "$message $diagnostics",
            RecordStateDivergedException("$message $diagnostics")
        )
        stopAfterRecoveryTimeoutJob?.cancel(null)
        stopAfterRecoveryTimeoutJob = null
        // Clearing both flags lets the next stop request try recovery again instead of failing at
        // once.
        stopRecoveryAttempted = false
        stopRecordingPostRecovery = false
        recordEmitter.sendStopEventFailed()
    }

    /**
     * Listener to handle count down events
     */
    inner class MyCountDownTimerListener : CountDownListener {
        override fun onCountDownStarted(countDownMsec: Long) {
            recordEmitter.sendCountdownStatusEvent(CountdownStatus.STARTED)
            recordEmitter.sendCountdownEvent(countDownMsec)
        }

        override fun onCountDownUpdate(timeLeftMsec: Long) {
            recordEmitter.sendCountdownEvent(timeLeftMsec)

            if (timeLeftMsec <= 0) {
                // onCountDownUpdate can report zero or less more than once; the flag keeps the
                // vibration to one. It is reset only in post-stop cleanup.
                if (!delayTimerVibrated) {
                    delayTimerVibrated = true
                    vibrateDelayTimerZero()
                }
                // startRecording ignores repeat calls while a start task is in progress or after
                // the recording has started, so repeated zero updates start the workout only once.
                startRecording(true, true)
            }
        }
    }

    /**
     * Cancels the delay countdown before recording starts.
     */
    fun cancelCountdown() {
        recordEmitter.sendCountdownStatusEvent(CountdownStatus.CANCELLED)
        recordTimer.stopCountDown()
        notificationManager.onStopWorkout()
    }

    fun vibrateDelayTimerZero() {
        try {
            // Vibrate for 750 milliseconds
            vibrator.vibrate(VibrationEffect.createOneShot(750, VibrationEffect.DEFAULT_AMPLITUDE))
        } catch (e: Exception) {
            MmfLogger.error(RecordManager::class.java, "Unable to vibrate at the end of countdown", e)
        }
    }

    companion object {
        /**
         * If the length of time preparing record is 60 sec or more, the time out cancels any remaining location services.
         */
        private const val SENSOR_PREPARE_TIMEOUT_CUTOFF = 1000L * 60

        private const val MAX_STUDIO_RESTORE_ATTEMPTS = 3

        /**
         * How long a queued stop may wait for recovery before failing gracefully.
         */
        private const val STOP_AFTER_RECOVERY_TIMEOUT_MS = 15_000L

        /**
         * Largest allowed difference between the network clock and the system clock (10 minutes).
         */
        private const val MAX_SYSTEM_CLOCK_DRIFT_BEFORE_WARNING = 10 * 60 * 1000L
    }
}
