package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The workout's stride length figures as the studio's monitors work them out, each replaying its
 * latest value to a late collector.
 */
class StrideLengthDataEmitter {
    private val mutableCurStrideLength = MutableSharedFlow<Float>(replay = 1)
    val curStrideLength: SharedFlow<Float> = mutableCurStrideLength.asSharedFlow()

    private val mutableAvgStrideLength = MutableSharedFlow<Float>(replay = 1)
    val avgStrideLength: SharedFlow<Float> = mutableAvgStrideLength.asSharedFlow()

    /**
     * The stride length that the shoe's median processor smooths.
     */
    private val mutableMedStrideLength = MutableSharedFlow<Float>(replay = 1)
    val medStrideLength: SharedFlow<Float> = mutableMedStrideLength.asSharedFlow()

    suspend fun emitLast(strideLength: Float) {
        mutableCurStrideLength.emit(strideLength)
    }

    suspend fun emitAverage(strideLength: Float) {
        mutableAvgStrideLength.emit(strideLength)
    }

    suspend fun emitStrideLength(strideLength: Float) {
        mutableMedStrideLength.emit(strideLength)
    }

    /**
     * Drops the replayed values, so a new workout starts without the last one's figures.
     */
    fun reset() {
        mutableCurStrideLength.resetReplayCache()
        mutableAvgStrideLength.resetReplayCache()
        mutableMedStrideLength.resetReplayCache()
    }
}
