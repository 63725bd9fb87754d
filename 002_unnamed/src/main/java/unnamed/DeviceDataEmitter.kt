package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The shoe's workout averages as the studio's monitors work them out, each replaying its latest
 * value to a late collector. StudioModule hands it the studio's default dispatcher.
 */
class DeviceDataEmitter(produceDispatcher: CoroutineDispatcher) {
    private val mutableAvgFootstrikeAngle = MutableSharedFlow<String>(replay = 1)
    val avgFootstrikeAngle: SharedFlow<String> = mutableAvgFootstrikeAngle.asSharedFlow()

    private val mutableAvgGroundContactTime = MutableSharedFlow<Float>(replay = 1)
    val avgGroundContactTime: SharedFlow<Float> = mutableAvgGroundContactTime.asSharedFlow()

    /**
     * The average foot strike angle, as its monitor formats it.
     */
    suspend fun emit(avgFootstrikeAngle: String) {
        mutableAvgFootstrikeAngle.emit(avgFootstrikeAngle)
    }

    suspend fun recordAverage(avg: Float) {
        mutableAvgGroundContactTime.emit(avg)
    }
}
