package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class HeartRateFlowHolder(produceDispatcher: CoroutineDispatcher) {
    /**
     * Emissions launched from non-suspending callers run on produceDispatcher and return at once,
     * so their order against direct suspend emits is not fixed.
     */
    private val coroutineScope = createScope(createDefault() + produceDispatcher)

    /**
     * Replay of one lets a late collector get the latest value straight away; resetCaches drops it
     * so no stale value survives.
     */
    private val mutableMaxHeartRateFlow = createEventFlow<Int>(replay = 1)
    val maxHeartRateFlow: ReadOnlyFlow<Int> = ReadOnlyFlowAdapter(mutableMaxHeartRateFlow)

    private val mutableMinHeartRateFlow = createEventFlow<Int>(replay = 1)
    val minHeartRateFlow: ReadOnlyFlow<Int> = ReadOnlyFlowAdapter(mutableMinHeartRateFlow)

    private val mutableHeartRateFlow = createEventFlow<Int>(replay = 1)
    val heartRateFlow: ReadOnlyFlow<Int> = ReadOnlyFlowAdapter(mutableHeartRateFlow)

    private val mutableAverageHeartRateFlow = createEventFlow<Int>(replay = 1)
    val averageHeartRateFlow: ReadOnlyFlow<Int> = ReadOnlyFlowAdapter(mutableAverageHeartRateFlow)

    private val mutableIntensityPercentageFlow = createEventFlow<String>(replay = 1)
    val intensityPercentageFlow: ReadOnlyFlow<String> = ReadOnlyFlowAdapter(mutableIntensityPercentageFlow)

    /**
     * No replay: only collectors active at emit time see these events, and resetCaches leaves this
     * flow alone.
     */
    private val mutableHeartRateDataMeasurementFlow = createEventFlow<kotlin.Any>()
    val heartRateDataMeasurementFlow: ReadOnlyFlow<kotlin.Any> = ReadOnlyFlowAdapter(mutableHeartRateDataMeasurementFlow)

    private val mutableWearHeartRateFlow = createEventFlow<kotlin.Any>()
    val wearHeartRateFlow: ReadOnlyFlow<kotlin.Any> = ReadOnlyFlowAdapter(mutableWearHeartRateFlow)

    /**
     * The distance value is not passed on; collectors get only Unit as a signal.
     */
    fun updateDistance(distance: kotlin.Float) {
        coroutineScope.launch { mutableHeartRateDataMeasurementFlow.emit(Unit) }
    }

    suspend fun emitMaxHeartRate(maxHeartRate: kotlin.Int) {
        mutableMaxHeartRateFlow.emit(maxHeartRate)
    }

    suspend fun emitMinHeartRate(minHeartRate: kotlin.Int) {
        mutableMinHeartRateFlow.emit(minHeartRate)
    }

    /**
     * None of the arguments are forwarded; collectors of wearHeartRateFlow receive Unit only.
     */
    fun startHeartRateCollection(data: kotlin.Int, extra: kotlin.Int, millis: kotlin.Long, millis1: kotlin.Long) {
        coroutineScope.launch {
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

    /**
     * Clears only what a new collector would replay; values already delivered are unaffected.
     */
    fun resetCaches() {
        mutableMaxHeartRateFlow.clearReplayCache()
        mutableMinHeartRateFlow.clearReplayCache()
        mutableHeartRateFlow.clearReplayCache()
        // Clearing the same cache twice has no further effect.
        mutableHeartRateFlow.clearReplayCache()
        mutableAverageHeartRateFlow.clearReplayCache()
        mutableIntensityPercentageFlow.clearReplayCache()
    }
}
