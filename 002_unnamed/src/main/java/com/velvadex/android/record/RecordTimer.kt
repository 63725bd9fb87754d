package com.velvadex.android.record

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.PowerManager
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.common.CalorieCalculator
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.common.MmfSystemTime
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper
import com.velvadex.android.dataconsumer.consumers.RecordEmitter
import com.velvadex.android.record.prefs.RecordSettingsStorage
import com.velvadex.android.record.prefs.RecordStatsStorage
import com.velvadex.android.record.prefs.RecordTimerStorage
import com.ua.zenvenix.activitytype.ActivityType
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import unnamed.CadenceDataEmitter
import unnamed.CoreStudioDataEmitter
import unnamed.CountDownListener
import unnamed.DeviceDataEmitter
import unnamed.DispatcherProvider
import unnamed.HeartRateFlowHolder
import unnamed.LocationDataEmitter
import unnamed.SpeedFlows
import unnamed.StrideLengthDataEmitter
import unnamed.collectLatestIn

/**
 * Workout recording timer.
 */
@Singleton
class RecordTimer @Inject constructor() {

    //region CONFIG
    companion object {
        /** Tick of the recording timer. */
        private const val MSG_PAUSE = 60929
        /** Release the wake lock after a reset. */
        private const val MSG_RESET = 60930
        /** Tick of the count down. */
        private const val MSG_COUNT_DOWN = 60931

        /** Time without data after which the recording counts as dead. */
        private const val STOP_EXCLUSION_GAP_THRESHOLD_MS = 300_000L
    }
    //endregion CONFIG

    //region MEMBERS
    //region INJECTED
    @Inject
    lateinit var recordEmitter: RecordEmitter

    @Inject
    lateinit var recordFormStatsManager: RecordFormStatsManager

    @Inject
    lateinit var recordSettingsStorage: RecordSettingsStorage

    @Inject
    lateinit var recordTimerStorage: RecordTimerStorage

    /** Used to hold a wake lock.*/
    @Inject
    lateinit var powerManager: PowerManager

    /** Receives the recorded stats.*/
    @Inject
    lateinit var recordStatsManager: RecordStatsManager

    @Inject
    lateinit var recordStatsStorage: RecordStatsStorage

    @Inject
    lateinit var analytics: AnalyticsManager

    @Inject
    lateinit var locationDataEmitter: LocationDataEmitter

    @Inject
    lateinit var heartRateDataEmitter: HeartRateFlowHolder

    @Inject
    lateinit var cadenceDataEmitter: CadenceDataEmitter

    @Inject
    lateinit var speedDataEmitter: SpeedFlows

    @Inject
    lateinit var strideLengthDataEmitter: StrideLengthDataEmitter

    @Inject
    lateinit var deviceDataEmitter: DeviceDataEmitter

    @Inject
    lateinit var coreStudioDataEmitter: CoreStudioDataEmitter

    @Inject
    lateinit var activityTypeManagerHelper: ActivityTypeManagerHelper

    @Inject
    lateinit var mmfSystemTime: MmfSystemTime

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    @Inject
    lateinit var calorieCalculator: CalorieCalculator
    //endregion INJECTED

    /** Scope in which the Studio data is consumed. Created on first use, after injection. */
    private val scope: CoroutineScope by lazy {
        // SupervisorJob keeps one failing collector from cancelling the others.
        CoroutineScope(SupervisorJob() + dispatcherProvider.main)
    }

    /** Keeps the CPU awake while recording. */
    private var wakeLock: PowerManager.WakeLock? = null

    /** The handler used to tick the timer. */
    private val timerPulseHandler = MyTimerPulseHandler(this)

    /** The time from which the moving time is measured. */
    private var movingStartTime: Long = 0

    /** The stop time for a countdown. */
    private var countDownStopTime: Long = 0

    /** Type of workout currently being recorded. */
    var activityType: ActivityType? = null
        private set

    /** User callback on count down progress. */
    private var countDownTimerListener: CountDownListener? = null

    /** Workout time excluded so far because the recording service was dead. */
    @Volatile
    private var deadRecordingGapMs: Long = 0

    /** Wall-clock time at which recording data was last received. */
    @Volatile
    private var lastDataReceivedTime: Long = 0

    /** Wall-clock time at which [lastDataReceivedTime] was last written to storage. */
    @Volatile
    private var lastDataPersistedTime: Long = 0

    /** A dead gap found while paused, waiting for Studio to say whether its pause covers it. */
    @Volatile
    private var gapAwaitingStudio: Long = 0

    private val debugDisplayTime: String
        get() {
            // Formats as h:mm:ss. Example: 3,725,000 ms gives 1:02:05.
            val time = (totalMsec / 1000).toInt()
            val min = time / 60
            val hr = min / 60
            val sec = time % 60
            val dispMin = min % 60

            return "$hr${if (dispMin < 10) ":0" else ":"}$dispMin${if (sec < 10) ":0" else ":"}$sec"
        }

    /** Moving time up to now. */
    private val totalElapsedTime: Long
        get() = getMovingTimeSinceMsec(mmfSystemTime.currentTimeMillis())

    /** Moving time up to the pause. */
    val totalActiveTime: Long
        get() {
            // Moving time up to the stored pause time, floored at zero.
            val movingTimeAtPause = getMovingTimeSinceMsec(recordTimerStorage.pauseTime)
            return if (movingTimeAtPause > 0L) movingTimeAtPause else 0L
        }
    /** Whether or not we currently have cadence data. */
    val hasCurrentCadenceData: Boolean
        get()   =  ((recordStatsManager.cadenceMed > 0.0) || (recordFormStatsManager.medianCadence > 0.0))

    /** Whether or not we currently have stride length data. */
    val hasCurrentStrideLengthData: Boolean
        get() = recordStatsManager.curStrideLength > 0.0

    /** Delivers the current count down progress. */
    private fun updateCountdown() {
        val countDownTime = countDownTime


        countDownTimerListener?.onCountDownUpdate(countDownTime)

        // The count down stops ticking once the remaining time reaches zero or below; the listener
        // still gets that final value.
        if (countDownTime <= 0) {
            timerPulseHandler.removeMessages(MSG_COUNT_DOWN)
        }
    }

    /** Begin consuming heart rate data. */
    private fun registerForHeartRateData() {
        heartRateDataEmitter.averageHeartRateFlow.collectLatestIn(scope) {
            recordStatsManager.heartRateAvg = it.toString()
        }
        heartRateDataEmitter.maxHeartRateFlow.collectLatestIn(scope) {
            recordStatsManager.heartRateMax = it.toString()
        }
        heartRateDataEmitter.minHeartRateFlow.collectLatestIn(scope) {
            recordStatsManager.heartRateMin = it.toString()
        }
        heartRateDataEmitter.heartRateFlow.collectLatestIn(scope) {
            recordStatsManager.heartRateInit = it.toString()
        }
        heartRateDataEmitter.intensityPercentageFlow.collectLatestIn(scope) {
            recordStatsManager.intensityPercentage = it
        }
    }

    /** Begin consuming cadence data. */
    private fun registerForCadenceData() {
        cadenceDataEmitter.cadenceAvg.collectLatestIn(scope) {
            recordStatsManager.cadenceAvg = it
        }

        cadenceDataEmitter.cadenceMax.collectLatestIn(scope) {
            recordStatsManager.cadenceMax = it
        }

        cadenceDataEmitter.cadenceMin.collectLatestIn(scope) {
            recordStatsManager.cadenceMin = it
        }

        cadenceDataEmitter.runCadenceFlow.collectLatestIn(scope) {
            recordStatsManager.cadenceInit = it
        }

        cadenceDataEmitter.medianCadence.collectLatestIn(scope) {
            recordFormStatsManager.medianCadence = it
        }

        cadenceDataEmitter.cadenceMed.collectLatestIn(scope) {
            recordStatsManager.cadenceMed = it
        }
    }

    /** Begin consuming speed data. */
    private fun registerForSpeedData() {
        speedDataEmitter.maxSpeedFlow.collectLatestIn(scope) {
            recordStatsManager.maxSpeedMetersPerSec = it
        }

        speedDataEmitter.medSpeedFlow.collectLatestIn(scope) {
            recordStatsManager.medSpeedMetersPerSec = it
        }

        speedDataEmitter.averageSpeedFlow.collectLatestIn(scope) {
            recordStatsManager.avgSpeedMetersPerSec = it
        }

        speedDataEmitter.currentSpeedFlow.collectLatestIn(scope) {
            recordStatsManager.curSpeedMetersPerSec = it
        }
    }

    /** Begin consuming stride length data. */
    private fun registerForStrideLengthData() {
        strideLengthDataEmitter.curStrideLength.collectLatestIn(scope) {
            recordStatsManager.curStrideLength = it
        }

        strideLengthDataEmitter.avgStrideLength.collectLatestIn(scope) {
            recordStatsManager.avgStrideLength = it
        }

        strideLengthDataEmitter.medStrideLength.collectLatestIn(scope) {
            recordStatsManager.medStrideLength = it
        }
    }

    /** Whether or not the [RecordTimer] is consuming Studio updates. */
    private var consumingStudioData: Boolean = false
    private fun registerForStudioData() {
        // Guards against collecting every flow twice, since both start and recover call this.
        if (consumingStudioData) return
        consumingStudioData = true
        registerForHeartRateData()
        registerForCadenceData()
        registerForSpeedData()
        registerForStrideLengthData()
        registerForCoreStudioData()
        registerForLocationData()
        registerForDeviceData()
    }

    private fun registerForCoreStudioData() {
        coreStudioDataEmitter.distanceFlow.collectLatestIn(scope = scope) {
            noteRecorderIsAlive()
            recordStatsManager.totalDistanceMeters = it
        }

        coreStudioDataEmitter.runStepsFlow.collectLatestIn(scope = scope) {
            noteRecorderIsAlive()
            recordStatsManager.totalSteps = it
        }
        // Derive the moving start time from Studio's active time and stop at the maximum record time.
        coreStudioDataEmitter.workoutTime.collectLatestIn(scope = scope) {
            val now = mmfSystemTime.currentTimeMillis()
            recordLastDataReceived(now)
            // Studio reports its own active time, so the moving start is moved back from now by
            // that amount. Example: now 1,000,000 and active 400,000 give a start of 600,000.
            movingStartTime = now - it.activeTime
            recordTimerStorage.movingStartTime = movingStartTime
            // 86,340,000 ms is 23 h 59 min; reaching it tells the emitter the maximum record time
            // is hit.
            if (it.workoutTime >= 86340000L) {
                recordEmitter.maxRecordTimeReached()
            }
        }

        // Copy form stats into the RecordFormStatsManager.
            coreStudioDataEmitter.formCoachingUpdatedFlow.collectLatestIn(scope = scope) {
            it.currentState?.let { currentState ->
                this.recordFormStatsManager.currentState = currentState
                // A new form state restarts its time; additional time is then added below.
                this.recordFormStatsManager.timeInState = 0
            }
            it.isCoachingEligible?.let { isCoachingEligible ->
                this.recordFormStatsManager.coachingEligible = isCoachingEligible
            }
            it.maxTimeInState?.let { maxTimeInState ->
                this.recordFormStatsManager.maxTimeInState = maxTimeInState
            }
            it.medianSpeed?.let { medianSpeed ->
                this.recordFormStatsManager.medianSpeed = medianSpeed
            }
            it.percentInRange?.let { percentInRange ->
                this.recordFormStatsManager.percentInRange = percentInRange
            }
            it.targetRangeMax?.let { targetRangeMax ->
                this.recordFormStatsManager.targetRangeMax = targetRangeMax
            }
            it.targetRangeMin?.let { targetRangeMin ->
                this.recordFormStatsManager.targetRangeMin = targetRangeMin
            }
            it.targetRangeSummary?.let { targetRangeSummary ->
                this.recordFormStatsManager.targetRangeSummary = targetRangeSummary
            }
            it.additionalTimeInState?.let { additionalTimeInState ->
                this.recordFormStatsManager.timeInState += additionalTimeInState
            }
        }
    }


    private fun registerForDeviceData() {
        deviceDataEmitter.avgFootstrikeAngle.collectLatestIn(scope) {
            recordStatsManager.avgFootstrikeAngle = it
        }
        deviceDataEmitter.avgGroundContactTime.collectLatestIn(scope) {
            recordStatsManager.avgGroundContactTime = it
        }
    }

    /** Begin consuming location data. */
    private fun registerForLocationData() {
        locationDataEmitter.avgGpsAccuracyFlow.collectLatestIn(scope = scope) {
            noteRecorderIsAlive()
            recordStatsManager.avgGpsAccuracy = it
        }
    }

    /**
     * Update the calories from the total distance and the active seconds.
     */
    private fun updateCalorieStats(totalTime: Int) {
        // Without an activity type, calories are skipped and the last total stays.
        if (activityType == null) {
            MmfLogger.error(
                RecordTimer::class.java,
                "RecordTimer activityType is null. calories will not be calculated."
            )
            return
        }
        val calories = calorieCalculator.calculateCalories(
            recordStatsManager.totalDistanceMeters,
            totalTime,
            activityType!!
        )
        // A null result from the calculator is stored as zero calories.
        if (calories != null) {
            recordStatsManager.setTotalCalories(calories.toFloat())
        } else {
            recordStatsManager.setTotalCalories(0.0f)
        }
    }

    /** Update the stats on each timer tick.*/
    private fun updateTimer() {
        // A paused workout does not update calories or duration.
        if (isPaused) {
            return
        }
        // Any failure in one tick is logged, so the tick chain keeps running.
        try {
            val totalTime = (totalMsec / 1000).toInt()

            if (MmfLogger.isLoggable(MmfLogger.Level.DEBUG)) {
                MmfLogger.debug(RecordTimer::class.java, "RecordTimer time=$debugDisplayTime")
            }
            updateCalorieStats(totalTime)
            recordEmitter.durationUpdated()
        } catch (e: Exception) {
            MmfLogger.error(RecordTimer::class.java, "RecordTimer exception during updateTimer.", e)
        }
    }

    /** Start the timer ticker */
    private fun startTimerPulse() {
        // Clearing both messages first keeps one tick chain running and stops a pending delayed
        // wake lock release from a recent reset.
        timerPulseHandler.removeMessages(MSG_PAUSE)
        timerPulseHandler.removeMessages(MSG_RESET)
        timerPulseHandler.sendEmptyMessage(MSG_PAUSE)
    }

    /** Start the RecordTimer. */
    private fun startTimer() {
        val timeNow = mmfSystemTime.currentTimeMillis()

        movingStartTime = timeNow
        recordTimerStorage.actualStartTime = timeNow
        recordTimerStorage.movingStartTime = timeNow
        recordLastDataReceived(timeNow, true)
        clearDeadRecordingGap()

        startTimerPulse()
    }

    /** Stop the RecordTimer. */
    private fun stopTimer() {
        stopTimerPulse()
    }

    /**
     * Pause the timer.
     */
    private fun pauseTimer() {
        MmfLogger.info(RecordTimer::class.java, "PAUSE RECORDING")

        recordTimerStorage.pauseTime = mmfSystemTime.currentTimeMillis()
        stopTimerPulse()
        // The pause event goes out inside the scope, so it is sent after this call returns.
        scope.launch {
            recordEmitter.sendPauseEvent()
        }
    }

    /**
     * Resume the timer.
     */
    private fun resumeTimer() {
        MmfLogger.info(RecordTimer::class.java, "RESUME RECORDING")
        startTimerPulse()
        recordEmitter.sendResumeEvent()
    }

    /** Stop the timer pulse*/
    private fun stopTimerPulse() {
        timerPulseHandler.removeMessages(MSG_PAUSE)
    }

    //region get/set START
    private fun setRecordingWorkout(isRecording: Boolean) {
        recordTimerStorage.setIsRecordingWorkout(isRecording)
    }
    //endregion get/set END

    //region TIMER
    val isRecordingWorkout: Boolean
        get() = recordTimerStorage.getIsRecordingWorkout()

    /**
     * Only resumes the timer when auto pause is the sole reason for the pause; the flag is always
     * cleared.
     */
    fun resumeByAutoPause() {
        if (isPausedByAutoPaused && !isPausedByUser) {
            resumeTimer()
            commitPendingDeadRecordingGap()
        }

        recordTimerStorage.setIsAutoPaused(false)
    }

    fun autoPauseOverride() {
        if (isPausedByAutoPaused) {
            val now = mmfSystemTime.currentTimeMillis()
            recordSettingsStorage.setAutoPauseOverride(now)
            resumeByAutoPause()
        }
    }

    fun pauseByAutoPause() {
        // Pausing happens only when no pause is active, so the stored pause time keeps the first
        // pause.
        if (!isPausedByAutoPaused && !isPausedByUser) {
            pauseTimer()
            // This runs after pauseTimer, so isPausedByAutoPaused is still false here and nothing
            // is overridden.
            autoPauseOverride()
        }

        recordTimerStorage.setIsAutoPaused(true)
    }



    fun resumeByUser() {
        // Only resumes when the user pause is the sole reason; otherwise just the user flag is
        // cleared.
        if (isPausedByUser && !isPausedByAutoPaused) {
            resumeTimer()
            commitPendingDeadRecordingGap()
        }

        recordTimerStorage.setIsUserPaused(false)
    }

    fun pauseByUser() {
        if (!isPausedByUser && !isPausedByAutoPaused) {
            pauseTimer()
        }

        recordTimerStorage.setIsUserPaused(true)
    }

    private fun getMovingTimeSinceMsec(befStartTime: Long): Long {
        // Moving time is now minus the moving start minus every banked dead gap, floored at zero.
        // Example: start at 1,000, now at 601,000, a 300,000 gap banked, gives 300,000 ms.
        val durationMs = befStartTime - movingStartTime - deadRecordingGapMs
        return if (durationMs < 0L) 0L else durationMs
    }

    /** Whether the workout is currently paused for any reason.*/
    val isPaused: Boolean
        get() = isPausedByUser || isPausedByAutoPaused

    val isPausedByUser: Boolean
        get() = recordTimerStorage.isUserPaused()

    val isPausedByAutoPaused: Boolean
        get() = recordTimerStorage.isAutoPaused()

    val totalMsec: Long
        get() {
            // Zero when no workout is recording; while paused the time is frozen at the pause,
            // otherwise it runs with the clock.
            return if (isRecordingWorkout) {
                if (isPaused) {
                    totalActiveTime
                } else {
                    totalElapsedTime
                }
            } else {
                0
            }
        }

    fun reset() {
        resetTimer()
        // Release the wake lock on a delay in case the user stops and starts a workout again
        timerPulseHandler.sendEmptyMessageDelayed(MSG_RESET, 30000)
    }

    /**
     * Start a count down of the given length. Its progress goes to the countDownTimerListener
     * every second.
     */
    fun startCountDown(countDown: Long, listener: CountDownListener?) {
        countDownTimerListener = listener
        countDownTimerListener?.onCountDownStarted(countDown)

        startWakeLock()
        timerPulseHandler.removeMessages(MSG_COUNT_DOWN)
        timerPulseHandler.sendEmptyMessage(MSG_COUNT_DOWN)
        // The stop time is set after the first tick is queued; the tick runs later on the main
        // looper, after this assignment.
        countDownStopTime = mmfSystemTime.currentTimeMillis() + countDown
    }

    /**
     * Stop the count down ticks and set the count down stop time to the current time.
     */
    fun stopCountDown() {
        // While a workout is recording the wake lock is still needed, so it is only released
        // otherwise.
        if (!isRecordingWorkout) {
            stopWakeLock()
        }

        timerPulseHandler.removeMessages(MSG_COUNT_DOWN)
        val now = mmfSystemTime.currentTimeMillis()
        countDownStopTime = now
    }


    /**
     * Time remaining in the count down.
     */
    val countDownTime: Long
        get() = countDownStopTime - mmfSystemTime.currentTimeMillis()

    //endregion TIMER

    //region WAKE LOCK
    private fun stopWakeLock() {
        wakeLock?.release()
        wakeLock = null
    }

    private fun startWakeLock() {
        if (wakeLock == null) {
            wakeLock = powerManager.newWakeLock(
                PowerManager.PARTIAL_WAKE_LOCK,
                "Record_Workout_Wake_Lock:"
            )
            // Not reference counted, so a single release frees it no matter how often acquire was
            // called.
            wakeLock?.setReferenceCounted(false)
        }

        // Hold the wake lock for at most 24 hours.
        if (!wakeLock!!.isHeld) {
            wakeLock?.acquire(86400000L)
        }
    }

    /**
     * Keep the CPU from going to sleep while recording; called on every timer tick so an
     * expired or lost wake lock is taken again.
     */
    private fun ensureWakeLock() {
        if (isRecordingWorkout) {
            startWakeLock()
        }
    }
    //endregion WAKE LOCK END

    /** Clear out the stats for recording between Workouts. */
    fun clearStats() {
        recordStatsManager.clearStats()
        recordFormStatsManager.clearStats()
    }

    /** Stop the workout and update all finished times. */
    fun stopWorkout() {
        if (!isPausedByUser && !isPausedByAutoPaused) {
            // Stopping while running fixes the pause time, so totalActiveTime measures to the end
            // time; a workout already paused keeps its earlier pause time.
            recordTimerStorage.pauseTime = workoutEndTime()
            // Marks the workout as paused, so isPaused holds after stop and totalMsec reads the
            // fixed active time.
            recordTimerStorage.setIsUserPaused(true)
        }
        setRecordingWorkout(false)
        stopTimer()
    }

    /** Clear out timer info from the previously recorded workout. */
    private fun resetTimer() {
        movingStartTime = 0
        lastDataReceivedTime = 0
        lastDataPersistedTime = 0
        recordTimerStorage.actualStartTime = 0
        recordTimerStorage.movingStartTime = 0
        recordTimerStorage.pauseTime = 0
        recordTimerStorage.lastDataReceivedTime = 0
        clearDeadRecordingGap()
        recordEmitter.durationUpdated()
    }

    /** Restore the timer state of a workout that was being recorded. */
    fun onRecoverWorkout(activityType: ActivityType?) {
        this.activityType = activityType
        // Timer state comes back from storage, because memory is lost when the process restarts.
        movingStartTime = recordTimerStorage.movingStartTime
        lastDataReceivedTime = recordTimerStorage.lastDataReceivedTime
        // Storage already holds this time, so the next throttled write is measured from it.
        lastDataPersistedTime = lastDataReceivedTime
        deadRecordingGapMs = recordTimerStorage.deadRecordingGap
        // Runs after the stored gap is loaded, so a new gap is added to the earlier total.
        excludeDeadRecordingGap()
        ensureWakeLock()
        // The tick only restarts for a running workout; a paused one stays frozen until resume.
        if (isRecordingWorkout && !isPaused) {
            startTimerPulse()
        }
        registerForStudioData()
    }

    /** Start the workout. */
    fun onStartWorkout(activityType: ActivityType?) {
        this.activityType = activityType

        setRecordingWorkout(true)
        recordTimerStorage.setIsAutoPaused(false)
        recordTimerStorage.setIsUserPaused(false)
        startWakeLock()

        startTimer()
        registerForStudioData()
    }

    /**
     * Exclude the time since the last received data from the active time when it is longer than
     * the threshold. Returns the excluded gap, or 0 when nothing was excluded; while paused the gap
     * waits for Studio to say whether its pause covers it.
     */
    internal fun excludeDeadRecordingGap(): Long {
        val previous = lastDataReceivedTime
        // Zero means no data time is known, as after a reset, so there is no gap to measure.
        if (previous <= 0) {
            return 0L
        }
        val now = mmfSystemTime.currentTimeMillis()
        val gap = now - previous
        // A gap of exactly the threshold (300,000 ms) is kept as active time; only a longer one is
        // excluded.
        if (gap <= STOP_EXCLUSION_GAP_THRESHOLD_MS) {
            return 0L
        }

        // While paused, the gap is not banked at once; Studio later answers through
        // onStudioRestored whether its own pause already covers the gap.
        if (isPaused) {
            gapAwaitingStudio = gap
            MmfLogger.warn(
                RecordTimer::class.java,
                "Recovered a paused recording that was dead for ${gap / 1000L}s; waiting for " +
                    "Studio to say whether its pause covers it. See MMF-3450."
            )
            return 0L
        }

        bankDeadRecordingGap(gap)

        // The last data time is written at once to now, so the same gap is not excluded again on a
        // later recovery.
        recordLastDataReceived(now, true)
        return gap
    }

    /** Handle Studio's answer on whether its pause covers the gap found while paused. */
    fun onStudioRestored(pauseCovered: Boolean) {
        val gap = gapAwaitingStudio

        // Only a gap left by excludeDeadRecordingGap is handled; a second call finds zero and
        // returns, so a gap is never banked twice.
        if (gap <= 0) return
        gapAwaitingStudio = 0
        // When Studio's pause covers the gap, that time is already outside the active time, so
        // nothing is banked.
        if (pauseCovered) {
        } else if (isPaused) {
            // Still paused, the gap waits in storage and is banked by
            // commitPendingDeadRecordingGap when the user or auto pause resumes.
            holdUntilResume(gap)
        } else {
            bankDeadRecordingGap(gap)
        }

        recordLastDataReceived(mmfSystemTime.currentTimeMillis(), true)
    }

    /** Note that the recording service has sent data.*/
    private fun noteRecorderIsAlive() {
        recordLastDataReceived(mmfSystemTime.currentTimeMillis())
    }

    /** Exclude a dead gap from the active time.*/
    private fun bankDeadRecordingGap(gap: Long) {
        // Gaps add up across recoveries, and the total goes to storage so it outlives a process
        // restart.
        val total = recordTimerStorage.deadRecordingGap + gap
        recordTimerStorage.deadRecordingGap = total
        deadRecordingGapMs = total
        MmfLogger.warn(
            RecordTimer::class.java,
            "Excluding ${gap / 1000L}s of dead recording time from the workout's active time " +
                "(total excluded ${total / 1000L}s). See MMF-3450."
        )
    }

    /** Hold a dead gap until the workout resumes.*/
    private fun holdUntilResume(gap: Long) {
        // Held gaps add up in storage until a resume commits them.
        val pending = recordTimerStorage.pendingDeadRecordingGap + gap
        recordTimerStorage.pendingDeadRecordingGap = pending
        MmfLogger.warn(
            RecordTimer::class.java,
            "Studio could not re-enter the pause; holding ${gap / 1000L}s of dead recording " +
                "time until the workout resumes (pending ${pending / 1000L}s). See MMF-3450."
        )
    }

    /** Exclude the held dead gap once the workout resumes.*/
    private fun commitPendingDeadRecordingGap() {
        val held = recordTimerStorage.pendingDeadRecordingGap
        // Zero or less means nothing is held; the pending value is cleared before banking so a
        // repeat call adds nothing.
        if (held <= 0) return
        recordTimerStorage.pendingDeadRecordingGap = 0
        bankDeadRecordingGap(held)
    }

    /**
     * Clears the banked, pending and awaiting gaps, in memory and in storage.
     */
    private fun clearDeadRecordingGap() {
        deadRecordingGapMs = 0
        recordTimerStorage.deadRecordingGap = 0
        recordTimerStorage.pendingDeadRecordingGap = 0
        gapAwaitingStudio = 0
    }

    /** Record when data was last received; storage is written at most every 10 seconds unless [immediate]. */
    private fun recordLastDataReceived(time: Long, immediate: Boolean = false) {
        lastDataReceivedTime = time

        // Writes to storage are throttled to one per 10,000 ms. Example: with the last write at
        // 50,000, a call at 55,000 only updates memory, while one at 60,000 also writes storage.
        if (!immediate && time - lastDataPersistedTime < 10000L) {
            return
        }
        lastDataPersistedTime = time
        recordTimerStorage.lastDataReceivedTime = time
    }

    /**
     * The end time of the workout: the time of the last data when the recording produced no data
     * for longer than the threshold, otherwise now. The stored time is used when no data time is
     * held in memory.
     */
    internal fun workoutEndTime(): Long {
        val now = mmfSystemTime.currentTimeMillis()
        // In-memory zero means no data time this session, so the stored value, kept across a
        // restart, is used instead.
        val lastDataTime = lastDataReceivedTime.takeIf { it > 0L }
            ?: recordTimerStorage.lastDataReceivedTime
        // The last data time is used only when it is not in the future and is more than the
        // threshold old; otherwise the workout ends now.
        if (lastDataTime > 0L && lastDataTime <= now && now - lastDataTime > STOP_EXCLUSION_GAP_THRESHOLD_MS) {
            MmfLogger.warn(
                RecordTimer::class.java,
                "Recording produced no data for ${(now - lastDataTime) / 1000L}s before stopping; " +
                    "ending the workout at the last data instead of now. See MMF-3450."
            )
            return lastDataTime
        }
        return now
    }

    /**
     * Handler that ticks the timer and the count down.
     */
    class MyTimerPulseHandler(parent: RecordTimer) :
        Handler(Looper.getMainLooper()) {

        /**
         * A weak reference, so queued messages do not keep the timer alive.
         */
        private val parent: WeakReference<RecordTimer> = WeakReference(parent)

        override fun handleMessage(msg: Message) {
            val timer = parent.get()
            when (msg.what) {
                MSG_PAUSE-> timer?.let {
                    // The next tick is queued before the update runs, so a failing update does not
                    // stop the chain.
                    timer.timerPulseHandler.sendEmptyMessageDelayed(MSG_PAUSE, 1000L)
                    timer.updateTimer()
                    timer.ensureWakeLock()
                }
                MSG_RESET -> timer?.let {
                    timer.stopWakeLock()
                }
                MSG_COUNT_DOWN -> timer?.let {
                    timer.timerPulseHandler.sendEmptyMessageDelayed(MSG_COUNT_DOWN, 1000L)
                    timer.updateCountdown()
                }
            }
        }
    }

}
