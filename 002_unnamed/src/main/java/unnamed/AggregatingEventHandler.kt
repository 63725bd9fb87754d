package unnamed

import io.uacf.studio.datapoint.base.DataPoint
import io.uacf.studio.datapoint.base.DataValue
import io.uacf.studio.storage.StudioTape

abstract class AggregatingEventHandler : BaseEventHandler<Event>() {

    private val key by lazy(HandlerLambda(27, this))

    abstract fun groupName(): String

    abstract fun valueKey(): String

    abstract suspend fun onAggregated()

    open suspend fun onAverage(value: Number) {
    }

    open suspend fun onLast(value: Number, shouldAggregate: Boolean) {
    }

    open suspend fun onMax(value: Number) {
    }

    open suspend fun onMin(value: Number) {
    }

    open fun onSum(value: Number) {
    }

    override suspend fun restoreEvent(event: Event) {
        Logger.log(AggregatingEventHandler::class, "Event restored: $event")
        // Restored events go through aggregate with shouldAggregate true, letting onLast tell
        // replay from live input; live events pass false.
        if (event is FunctionDataPoint) {
            aggregate(event, true)
        }
    }

    // Restores the base entry and then one entry per aggregate function
    override suspend fun restoreFromTape(tape: EventTape?) {
        // The tape key is read before the null check; a null tape restores nothing.
        val s: String = tapeKey()
        if (tape == null) {
            return
        }
        val restored: Event? = (tape as StudioTape).read(s)
        restored?.let { origin: Event ->
            restoreEvent(origin)
        }
        // Each aggregate function has its own entry stored under "<key>.<FUNCTION_NAME>", matching
        // what aggregate records.
        for (dj: AggregateFunction in AggregateFunction.values()) {
            val event: String = "$s.${dj.name}"
            val value: Event? = tape.read(event)
            value?.let { origin: Event ->
                restoreEvent(origin)
            }
        }
    }

    override suspend fun onEvent(event: Event) {
        if (event is FunctionDataPoint) {
            aggregate(event, false)
        }
    }

    suspend fun aggregate(aggregatingEvent: FunctionDataPoint, shouldAggregate: Boolean) {
        val m: DataValue? = aggregatingEvent.findValue(valueKey(), groupName())
        val j: DataPoint? = aggregatingEvent.findPoint(groupName())
        // Events missing either the value or the group point are ignored without calling any hook
        // or recording.
        if (m == null || j == null) {
            return
        }
        val function: AggregateFunction = aggregatingEvent.aggregateFunction()
        // Both time values are read, but the results are not used.
        j.startTime().value()
        j.endTime().value()
        val numericValue: Number = m.numberValue()
        when (function) {
            AggregateFunction.LAST -> onLast(numericValue, shouldAggregate)
            AggregateFunction.MAX -> onMax(numericValue)
            AggregateFunction.MIN -> onMin(numericValue)
            AggregateFunction.AVG -> onAverage(numericValue)
            AggregateFunction.SUM -> onSum(numericValue)
        }
        val r: AggregateFunction = aggregatingEvent.aggregateFunction()
        val s: String = tapeKey()
        val recorder: EventRecorder? = recorder()
        // Each function's latest event overwrites its own tape entry, so restore replays one event
        // per function.
        recorder?.record("$s.${r.name}", aggregatingEvent)
        onAggregated()
    }

    companion object {
        @JvmField
        val DEFAULT_INDEX: Int = 0
    }
}
