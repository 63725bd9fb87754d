package unnamed

import io.uacf.studio.datapoint.base.DataPoint
import io.uacf.studio.datapoint.base.WorkoutTime

/**
 * Workout time tracker listens for start, stop, and clock event in order to track and provide
 * workout time (time elapsed since workout started).
 */
@Suppress("MemberVisibilityCanBePrivate")
public class TotalWorkoutTimeProcessor(studioId: String) : TrackerBase() {
    init {
        this.id = studioId
    }

    // Start timestamp of active workout or epoch time (0 ms) if no workout is active
    private var workoutStartTime: Long = 0L

    // Store timestamp of last pause event or epoch time (0 ms)
    private var lastPauseTime: Long = 0L

    /**
     * Total milliseconds spent paused, subtracted from the elapsed time to give active time. A
     * pause in progress is added only on RESUME.
     */
    private var pausedTime: Long = 0L

    private var isPaused: Boolean = false
    /**
     * Active time, advanced on interval events only while started and not paused.
     */
    private var workoutTime: Long = 0L

    // True if workout start timestamp is set.  False if workout is stopped.
    private var hasWorkoutStartTime: Boolean = false

    // Requests that the next restore puts the workout into the paused state.
    public fun setPaused(restoreIntoPause: Boolean) {
        this.restoreIntoPause = restoreIntoPause
        // Clears the previous outcome, so a stale restoredIntoPause is never read as the result of
        // the coming restore.
        this.restoredIntoPause = false
    }

    // True when the last restore put the workout into the paused state.
    public var restoredIntoPause: Boolean = false
        private set

    public fun isRestored(): Boolean = restoredIntoPause
    // True when the next restore should put the workout into the paused state.
    private var restoreIntoPause: Boolean = false

    override fun reset() {
        workoutTime = 0L
        workoutStartTime = 0L
        hasWorkoutStartTime = false
        pausedTime = 0L
        lastPauseTime = 0L
        isPaused = false
        restoreIntoPause = false
        restoredIntoPause = false
    }

    override suspend fun restoreEvent(event: StudioEvent) {
        // The request is read and cleared before any early return, so it applies to this one
        // restore only.
        val isPausedSnapshot = restoreIntoPause
        restoreIntoPause = false
        restoredIntoPause = false

        val data: DataPoint = event.getDataPointByKey(StudioDataType.WORKOUT_TIME) ?: return

        // Resolve the workout start time.  If the taped start is missing, rebuild it from the
        // snapshot event timestamp and the taped elapsed time; never measure from the epoch.
        val startTime = data.getValueForField(GaitCoachingField.WORKOUT_START_TIME)?.getLongValue()
            ?.takeIf { it > 0L }
            ?: run {
                val recordTimestamp = event.timestamp
                val totalTime = data.getValueForField(GaitCoachingField.WORKOUT_TOTAL_TIME)?.getLongValue()
                    ?.takeIf { it in 0L..MAX_PLAUSIBLE_WORKOUT_DURATION_MS }
                // Event timestamp 10,000,000 and elapsed 600,000 give a start of 9,400,000.
                val rebuiltStart = totalTime?.let { recordTimestamp - it }
                if (rebuiltStart == null) {
                    Logger.debug(
                        "Restore has no usable workout start time and none could be rebuilt " +
                            "(taped elapsed=${data.getValueById(GaitCoachingField.WORKOUT_TOTAL_TIME.id)?.getLongValue()}); " +
                            "staying un-started rather than measuring from the epoch"
                    )
                    // The start state stays as it was, so nothing is emitted until a START
                    // arrives.
                    return
                }
                Logger.debug(
                    "Restore had no usable workout start time; rebuilt origin=$rebuiltStart " +
                        "from tape timestamp=${event.timestamp} and elapsed=" +
                        "${data.getValueById(GaitCoachingField.WORKOUT_TOTAL_TIME.id)?.getLongValue()}"
                )
                rebuiltStart
            }

        workoutStartTime = startTime
        hasWorkoutStartTime = true
        workoutTime = data.getValueForField(GaitCoachingField.WORKOUT_ACTIVE_TIME)?.getLongValue() ?: 0L
        pausedTime = data.getValueForField(GaitCoachingField.WORKOUT_PAUSED_TIME)?.getLongValue() ?: 0L

        if (isPausedSnapshot) {
            isPaused = true
            // The pause is counted from the snapshot time, so a later RESUME adds only the time
            // paused since the restore.
            lastPauseTime = event.timestamp
            restoredIntoPause = true
        }
    }

    override suspend fun process(event: DataEvent) {
        when (event) {
            is StudioEventRecord -> {
                when (event.control) {
                    ControlAction.STOP -> reset()

                    ControlAction.START -> {
                        // START resets every counter, so nothing carries over from an earlier
                        // session.
                        workoutStartTime = event.timestamp
                        hasWorkoutStartTime = true
                        workoutTime = 0L
                        pausedTime = 0L
                        lastPauseTime = 0L
                        isPaused = false
                        // A new session clears any pending restore-into-pause state.
                        restoreIntoPause = false
                        restoredIntoPause = false
                        // Emitted at the start timestamp, so the first total is 0.
                        emitWorkoutTime(event.timestamp)
                    }

                    ControlAction.PAUSE -> {
                        lastPauseTime = event.timestamp
                        isPaused = true

                        emitWorkoutTime(event.timestamp)
                    }

                    ControlAction.RESUME -> {
                        // A RESUME with no pause in progress adds nothing to pausedTime.
                        if (isPaused) {
                            // Pause at 5,000 and resume at 8,000 adds 3,000.
                            pausedTime += (event.timestamp - lastPauseTime)
                            isPaused = false
                        }
                        emitWorkoutTime(event.timestamp)
                    }

                    else -> handleOtherEvent(event)
                }
            }

            is StudioIntervalEvent -> {
                // While paused, workoutTime stays at its last value.
                if (hasWorkoutStartTime && !isPaused) {
                    // Start 1,000, paused 3,000, and now 20,000 give 16,000.
                    workoutTime = event.timestamp - workoutStartTime - pausedTime

                    emitWorkoutTime(event.timestamp)
                }
            }

            else -> handleOtherEvent(event)
        }
    }

    // Events this processor does not time, and what it emits, are only logged.
    private fun handleOtherEvent(event: DataEvent) {
        Logger.debug("TotalWorkoutTimeProcessor: $event")
    }

    /**
     * Emits a WorkoutTime data point with calculated amount of active time in workout.
     */
    public suspend fun emitWorkoutTime(timestamp: Long) {
        // Nothing is emitted before START or after STOP.
        if (!hasWorkoutStartTime) return

        // Elapsed time since workout start and the active part of it
        val totalTime = timestamp - workoutStartTime
        val activeTime = totalTime - pausedTime

        val dataPoint = WorkoutTime(workoutStartTime, totalTime, pausedTime, activeTime)
        val dataPoints = DataPointMap()
        dataPoints.putByKey(StudioDataType.WORKOUT_TIME, dataPoint)
        val event = StudioEvent(null, timestamp, dataPoints)

        handleOtherEvent(event)
        emit(event)
    }

    /**
     * One day is 24 × 60 × 60 × 1000 = 86,400,000 ms.
     */
    internal companion object {
        // A taped elapsed time longer than one day is treated as corrupt.
        private const val MAX_PLAUSIBLE_WORKOUT_DURATION_MS = 24L * 60L * 60L * 1000L
    }
}
