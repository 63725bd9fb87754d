package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Hands the studio's record quality figures to the record analytics: each stale stretch of the
 * event queue and of GPS, their average and longest durations in milliseconds, and the average
 * horizontal accuracy of the raw fixes.
 */
class RecordQualityDataEmitter {
    private val mutableStaleEventQueue = MutableSharedFlow<Unit>()
    val staleEventQueue: SharedFlow<Unit> = mutableStaleEventQueue.asSharedFlow()

    private val mutableStaleEventQueueAverageDuration = MutableSharedFlow<Long>(replay = 1)
    val staleEventQueueAverageDuration: SharedFlow<Long> = mutableStaleEventQueueAverageDuration.asSharedFlow()

    private val mutableStaleEventQueueMaxDuration = MutableSharedFlow<Long>(replay = 1)
    val staleEventQueueMaxDuration: SharedFlow<Long> = mutableStaleEventQueueMaxDuration.asSharedFlow()

    private val mutableStaleGps = MutableSharedFlow<Unit>()
    val staleGps: SharedFlow<Unit> = mutableStaleGps.asSharedFlow()

    private val mutableStaleGpsAverageDuration = MutableSharedFlow<Long>(replay = 1)
    val staleGpsAverageDuration: SharedFlow<Long> = mutableStaleGpsAverageDuration.asSharedFlow()

    private val mutableStaleGpsMaxDuration = MutableSharedFlow<Long>(replay = 1)
    val staleGpsMaxDuration: SharedFlow<Long> = mutableStaleGpsMaxDuration.asSharedFlow()

    private val mutableHorizontalAccuracy = MutableSharedFlow<Float>(replay = 1)
    val horizontalAccuracy: SharedFlow<Float> = mutableHorizontalAccuracy.asSharedFlow()

    /** Whether the phone had a GPS fix before the workout started (RecordQualityAnalyticsCoordinator's summary). */
    private val mutableGpsBeforeWorkoutStart = MutableSharedFlow<Boolean>(replay = 1)
    val gpsBeforeWorkoutStart: SharedFlow<Boolean> = mutableGpsBeforeWorkoutStart.asSharedFlow()

    /** One more stale stretch of the event queue. */
    suspend fun emitLast() {
        mutableStaleEventQueue.emit(Unit)
    }

    suspend fun emitAverage(average: Long) {
        mutableStaleEventQueueAverageDuration.emit(average)
    }

    suspend fun emitMax(max: Long) {
        mutableStaleEventQueueMaxDuration.emit(max)
    }

    /** One more stale stretch of GPS. */
    suspend fun persist() {
        mutableStaleGps.emit(Unit)
    }

    suspend fun recordAverage(avg: Long) {
        mutableStaleGpsAverageDuration.emit(avg)
    }

    suspend fun recordMax(max: Long) {
        mutableStaleGpsMaxDuration.emit(max)
    }

    suspend fun recordHorizontalAccuracy(accuracy: Float) {
        mutableHorizontalAccuracy.emit(accuracy)
    }
}
