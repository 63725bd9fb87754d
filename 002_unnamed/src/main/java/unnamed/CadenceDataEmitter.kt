package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The workout's cadence figures as the studio's monitors work them out, each replaying its latest
 * value to a late collector.
 */
class CadenceDataEmitter {
    private val mutableCadenceAvg = MutableSharedFlow<Double>(replay = 1)
    val cadenceAvg: SharedFlow<Double> = mutableCadenceAvg.asSharedFlow()

    private val mutableCadenceMax = MutableSharedFlow<Double>(replay = 1)
    val cadenceMax: SharedFlow<Double> = mutableCadenceMax.asSharedFlow()

    private val mutableCadenceMin = MutableSharedFlow<Double>(replay = 1)
    val cadenceMin: SharedFlow<Double> = mutableCadenceMin.asSharedFlow()

    /**
     * The current run cadence: the last value of the cadence aggregate.
     */
    private val mutableRunCadenceFlow = MutableSharedFlow<Double>(replay = 1)
    val runCadenceFlow: SharedFlow<Double> = mutableRunCadenceFlow.asSharedFlow()

    /**
     * The cadence that the shoe's median processor smooths.
     */
    private val mutableCadenceMed = MutableSharedFlow<Double>(replay = 1)
    val cadenceMed: SharedFlow<Double> = mutableCadenceMed.asSharedFlow()

    /**
     * The median cadence of the form coaching.
     */
    private val mutableMedianCadence = MutableSharedFlow<Double>(replay = 1)
    val medianCadence: SharedFlow<Double> = mutableMedianCadence.asSharedFlow()

    /**
     * The coaching messages to speak; none is replayed, so an old message is never spoken late.
     */
    private val mutableCadenceVoiceFeedback = MutableSharedFlow<GaitFeedback>(extraBufferCapacity = 8)
    val cadenceVoiceFeedbackFlow: SharedFlow<GaitFeedback> = mutableCadenceVoiceFeedback.asSharedFlow()

    /**
     * The cadence change of the message, when it has one, is spoken in whole steps: -4.7 gives -4.
     */
    suspend fun emitCoachingMessage(messageId: String, messageResourceId: Int, cadenceDelta: Double?) {
        mutableCadenceVoiceFeedback.emit(GaitFeedback(messageId, messageResourceId, cadenceDelta?.toInt()))
    }

    suspend fun emitAverage(cadence: Double) {
        mutableCadenceAvg.emit(cadence)
    }

    suspend fun emitMax(cadence: Double) {
        mutableCadenceMax.emit(cadence)
    }

    suspend fun emitMin(cadence: Double) {
        mutableCadenceMin.emit(cadence)
    }

    suspend fun emitLast(cadence: Double) {
        mutableRunCadenceFlow.emit(cadence)
    }

    suspend fun emitCadence(cadence: Double) {
        mutableCadenceMed.emit(cadence)
    }

    suspend fun updateMedian(median: Double) {
        mutableMedianCadence.emit(median)
    }

    /**
     * Drops the replayed values, so a new workout starts without the last one's figures.
     */
    fun reset() {
        mutableCadenceAvg.resetReplayCache()
        mutableCadenceMax.resetReplayCache()
        mutableCadenceMin.resetReplayCache()
        mutableRunCadenceFlow.resetReplayCache()
        mutableCadenceMed.resetReplayCache()
        mutableMedianCadence.resetReplayCache()
    }
}
