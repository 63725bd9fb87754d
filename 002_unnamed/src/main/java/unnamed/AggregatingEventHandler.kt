package unnamed

/**
 * A monitor of one aggregate: an aggregator's results for the value [valueName] of the point
 * [pointName] reach the hook of their function, and each function's latest result is kept on the
 * tape under the monitor's name, so a restored studio replays them.
 */
abstract class AggregatingEventHandler : MonitorSource() {

    abstract val monitorName: String

    abstract val pointName: String

    abstract val valueName: String

    /**
     * Called after each result has reached its hook.
     */
    abstract suspend fun persist()

    open suspend fun aggregateAvg(value: Number?) {
    }

    /**
     * [isRestored] tells a result replayed from the tape from a live one.
     */
    open suspend fun aggregateLast(value: Number?, isRestored: Boolean) {
    }

    open suspend fun aggregateMax(value: Number?) {
    }

    open suspend fun aggregateMin(value: Number?) {
    }

    open fun aggregateSum(value: Number?) {
    }

    override fun monitorName(): String = monitorName

    override suspend fun onEvent(event: StudioEvent) {
        if (event is FunctionDataPoint) {
            aggregate(event, false)
        }
    }

    // Restores one entry per aggregate function
    override suspend fun restore(tape: Tape) {
        for (function in AggregateFunction.values()) {
            val restored = tape.getLastStudioEvent("$monitorName.${function.name}")
            if (restored is FunctionDataPoint) {
                aggregate(restored, true)
            }
        }
    }

    suspend fun aggregate(aggregatingEvent: FunctionDataPoint, isRestored: Boolean) {
        // Events missing the value or the group point are ignored without calling any hook or
        // recording.
        val value = aggregatingEvent.getDataValueByName(valueName, pointName) ?: return
        val number = value.numericValue
        when (aggregatingEvent.function) {
            AggregateFunction.LAST -> aggregateLast(number, isRestored)
            AggregateFunction.MAX -> aggregateMax(number)
            AggregateFunction.MIN -> aggregateMin(number)
            AggregateFunction.AVG -> aggregateAvg(number)
            AggregateFunction.SUM -> aggregateSum(number)
        }
        // Each function's latest event overwrites its own tape entry.
        recordEvent("$monitorName.${aggregatingEvent.function.name}", aggregatingEvent)
        persist()
    }
}
