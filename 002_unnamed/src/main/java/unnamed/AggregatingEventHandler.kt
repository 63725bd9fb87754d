package unnamed

import io.uacf.studio.datapoint.base.DataPoint
import io.uacf.studio.datapoint.base.DataValue

/**
 * A monitor of one aggregate: an aggregator's results for the value [valueName] of the point
 * [pointName] reach the hook of their function. Its monitors name it by [monitorName] or by
 * [name], and finish each result in [persist] or in [onFinish]; each overrides one of a pair.
 */
abstract class AggregatingEventHandler : MonitorSource() {

    open val monitorName: String get() = name

    open val name: String get() = monitorName

    abstract val pointName: String

    abstract val valueName: String

    open suspend fun persist() = onFinish()

    open suspend fun onFinish() {
    }

    open suspend fun aggregateAvg(value: Number?) {
    }

    open suspend fun aggregateLast(value: Number?, shouldAggregate: Boolean) {
    }

    open suspend fun aggregateMax(value: Number?) {
    }

    open suspend fun aggregateMin(value: Number?) {
    }

    open fun aggregateSum(value: Number?) {
    }

    override fun monitorName(): String = monitorName

    override suspend fun restoreEvent(event: StudioEvent) {
        Logger.debug("Event restored: $event")
        // Restored events go through aggregate with shouldAggregate true, letting onLast tell
        // replay from live input; live events pass false.
        if (event is FunctionDataPoint) {
            aggregate(event, true)
        }
    }

    // Restores the base entry and then one entry per aggregate function
    override suspend fun restore(tape: Tape) {
        val s: String = monitorName
        val restored: StudioEvent? = tape.getLastStudioEvent(s)
        restored?.let { origin: StudioEvent ->
            restoreEvent(origin)
        }
        // Each aggregate function has its own entry stored under "<key>.<FUNCTION_NAME>", matching
        // what aggregate records.
        for (dj: AggregateFunction in AggregateFunction.values()) {
            val event: String = "$s.${dj.name}"
            val value: StudioEvent? = tape.getLastStudioEvent(event)
            value?.let { origin: StudioEvent ->
                restoreEvent(origin)
            }
        }
    }

    override suspend fun onEvent(event: StudioEvent) {
        if (event is FunctionDataPoint) {
            aggregate(event, false)
        }
    }

    suspend fun aggregate(aggregatingEvent: FunctionDataPoint, shouldAggregate: Boolean) {
        val m: DataValue? = aggregatingEvent.getDataValueByName(valueName, pointName)
        val j: DataPoint? = aggregatingEvent.getDataPointById(pointName)
        // Events missing either the value or the group point are ignored without calling any hook
        // or recording.
        if (m == null || j == null) {
            return
        }
        val function: AggregateFunction = aggregatingEvent.function
        val numericValue: Number? = m.numericValue
        when (function) {
            AggregateFunction.LAST -> aggregateLast(numericValue, shouldAggregate)
            AggregateFunction.MAX -> aggregateMax(numericValue)
            AggregateFunction.MIN -> aggregateMin(numericValue)
            AggregateFunction.AVG -> aggregateAvg(numericValue)
            AggregateFunction.SUM -> aggregateSum(numericValue)
        }
        val r: AggregateFunction = aggregatingEvent.function
        val s: String = monitorName
        // Each function's latest event overwrites its own tape entry, so restore replays one event
        // per function.
        recordEvent("$s.${r.name}", aggregatingEvent)
        persist()
    }

    companion object {
        @JvmField
        val DEFAULT_INDEX: Int = 0
    }
}
