package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * The shoe's workout averages as the studio's monitors work them out, each replaying its latest
 * value to a late collector, and the device wrappers' connection news. StudioModule hands it the
 * studio's default dispatcher.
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

    private val coroutineScope = CoroutineScope(SupervisorJob() + produceDispatcher)

    /**
     * The shoe's running data as a studio playback reads it from the log.
     */
    internal val rscDataFlow = MutableSharedFlow<RscData>()

    fun updateRscData(rscData: RscData) {
        coroutineScope.launch { RscDataUpdate(this@DeviceDataEmitter, rscData).run() }
    }

    private val connectionInfoFlow = MutableSharedFlow<SensorReading>()

    /**
     * The device wrappers' connection news (DeviceDataConsumer hands them to its listeners).
     */
    fun getConnectionInfoFlow(): SharedFlow<SensorReading> = connectionInfoFlow.asSharedFlow()

    fun emit(reading: SensorReading) {
        coroutineScope.launch { connectionInfoFlow.emit(reading) }
    }
}
