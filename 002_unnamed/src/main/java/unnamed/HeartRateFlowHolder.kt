/*
 * Keeps one shared flow for each heart rate value, plus two event flows with no replay. The
 * suspending emit methods push values straight in, while updateDistance and
 * startHeartRateCollection launch their emits on an internal scope built from the given dispatcher
 * and return at once. The five value flows replay their latest item to new collectors until
 * resetCaches clears them.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class HeartRateFlowHolder(produceDispatcher: CoroutineDispatcher) {
    /**
     * SupervisorJob keeps one failed launched emit from cancelling the scope and the launches
     * after it.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + produceDispatcher)

    private val mutableMaxHeartRateFlow = MutableSharedFlow<Int>(replay = 1)
    val maxHeartRateFlow: SharedFlow<Int> = mutableMaxHeartRateFlow.asSharedFlow()

    private val mutableMinHeartRateFlow = MutableSharedFlow<Int>(replay = 1)
    val minHeartRateFlow: SharedFlow<Int> = mutableMinHeartRateFlow.asSharedFlow()

    private val mutableHeartRateFlow = MutableSharedFlow<Int>(replay = 1)
    val heartRateFlow: SharedFlow<Int> = mutableHeartRateFlow.asSharedFlow()

    private val mutableAverageHeartRateFlow = MutableSharedFlow<Int>(replay = 1)
    val averageHeartRateFlow: SharedFlow<Int> = mutableAverageHeartRateFlow.asSharedFlow()

    private val mutableIntensityPercentageFlow = MutableSharedFlow<String>(replay = 1)
    val intensityPercentageFlow: SharedFlow<String> = mutableIntensityPercentageFlow.asSharedFlow()

    /**
     * No replay and no buffer: emit suspends until every current collector takes the item, and an
     * item emitted with no collectors is lost.
     */
    private val mutableHeartRateDataMeasurementFlow = MutableSharedFlow<kotlin.Any>()
    val heartRateDataMeasurementFlow: SharedFlow<kotlin.Any> = mutableHeartRateDataMeasurementFlow.asSharedFlow()

    private val mutableWearHeartRateFlow = MutableSharedFlow<kotlin.Any>()
    val wearHeartRateFlow: SharedFlow<kotlin.Any> = mutableWearHeartRateFlow.asSharedFlow()

    fun updateDistance(distance: kotlin.Float) {
        // Collectors of this flow receive Unit from here as well as HeartRateDataMeasurement items
        // from updateHeartRateDataMeasurement, so they must handle both under the Any element
        // type.
        coroutineScope.launch { mutableHeartRateDataMeasurementFlow.emit(Unit) }
    }

    /**
     * Hands one device measurement to the heart rate producers, which take those of their type.
     */
    suspend fun updateHeartRateDataMeasurement(heartRate: kotlin.Int, timestamp: kotlin.Long, energyExpended: kotlin.Long, typeId: kotlin.Int) {
        mutableHeartRateDataMeasurementFlow.emit(HeartRateDataMeasurement(heartRate, timestamp, energyExpended, typeId))
    }

    suspend fun emitMaxHeartRate(maxHeartRate: kotlin.Int) {
        mutableMaxHeartRateFlow.emit(maxHeartRate)
    }

    suspend fun emitMinHeartRate(minHeartRate: kotlin.Int) {
        mutableMinHeartRateFlow.emit(minHeartRate)
    }

    /**
     * A device's heart rate (its type id, the time it came) goes to the heart rate producers as a measurement (no
     * energy expended); collectors of wearHeartRateFlow receive Unit only.
     */
    fun startHeartRateCollection(data: kotlin.Int, extra: kotlin.Int, millis: kotlin.Long, millis1: kotlin.Long) {
        coroutineScope.launch {
            // Energy is passed as 0 and extra becomes the type id; both emits run in one
            // coroutine, so the Unit signal on the wear flow goes out only after the measurement
            // emit has returned.
            updateHeartRateDataMeasurement(data, millis, 0, extra)
            mutableWearHeartRateFlow.emit(Unit)
        }
    }

    suspend fun emitIntensityPercentage(intensityPercentage: kotlin.String) {
        mutableIntensityPercentageFlow.emit(intensityPercentage)
    }

    suspend fun emitAverageHeartRate(averageHeartRate: kotlin.Int) {
        mutableAverageHeartRateFlow.emit(averageHeartRate)
    }

    suspend fun emitHeartRate(heartRate: kotlin.Int) {
        mutableHeartRateFlow.emit(heartRate)
    }

    fun resetCaches() {
        // Clearing the replay means collectors that start afterwards get nothing until the next
        // emit; the two event flows have no replay to clear.
        mutableMaxHeartRateFlow.resetReplayCache()
        mutableMinHeartRateFlow.resetReplayCache()
        mutableHeartRateFlow.resetReplayCache()
        mutableHeartRateFlow.resetReplayCache()
        mutableAverageHeartRateFlow.resetReplayCache()
        mutableIntensityPercentageFlow.resetReplayCache()
    }
}
