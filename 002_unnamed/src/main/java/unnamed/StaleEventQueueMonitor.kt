package unnamed

/**
 * Aggregating handler that reports stale-data time deltas through the emitter, naming its point
 * and value by fixed ids. persist does nothing, and every aggregate ignores null input.
 */
class StaleEventQueueMonitor(private val recordQualityDataEmitter: RecordQualityDataEmitter) : AggregatingEventHandler() {
    override val name: String
        get() = "StaleEventQueueMonitor"
    override val pointName: String
        get() = StudioDataType.STALE_DATA.id
    override val valueName: String
        get() = GaitCoachingField.STALE_TIME_DELTA.id

    override suspend fun persist() {
        // no-op
    }

    override suspend fun aggregateAvg(staleMilliseconds: Number?) {
        // Non-null deltas are converted to Long before emitting.
        staleMilliseconds?.toLong()?.let { recordQualityDataEmitter.emitAverage(it) }
    }

    override suspend fun aggregateLast(staleMilliseconds: Number?, hasReset: Boolean) {
        // emitLast receives no value, and is skipped after a reset.
        if (!hasReset && staleMilliseconds?.toLong() != null) {
            recordQualityDataEmitter.emitLast()
        }
    }

    override suspend fun aggregateMax(staleMilliseconds: Number?) {
        staleMilliseconds?.toLong()?.let { recordQualityDataEmitter.emitMax(it) }
    }
}
