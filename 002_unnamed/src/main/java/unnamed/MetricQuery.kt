/*
 * Keeps running aggregates (start, last, max, min, average, sum and count) of one numeric field of
 * one data type. Each process call reads the field from a StudioEvent and folds it into this
 * instance's state. It then emits an "aggregate" event holding every aggregate, followed by one
 * function data point per aggregate function. The state builds up over calls until reset clears
 * it, and restoreEvent reloads it from the "field.name" values of an earlier event.
 */
package unnamed

import io.uacf.studio.datapoint.AggregateStore
import io.uacf.studio.datapoint.base.DataPoint
import io.uacf.studio.datapoint.base.DataValue
import io.uacf.studio.datapoint.base.FieldType
import java.util.Locale

open class MetricQuery @JvmOverloads constructor(
        private val field: String,
        private val dataType: String,
        klass: Class<*>,
        var aggregatorStudioId: String?,
        private val clearLastOnNull: Boolean = false) : TrackerBase() {
    /**
     * With dataType "d" and field "f", the key is "d.f"; building attributes reads it during
     * construction.
     */
    private val key: String by lazy { "$dataType.$field" }
    private val attributes = arrayOf("key", key, "klass", klass.simpleName.lowercase(Locale.US))

    init {
        id = aggregatorStudioId
    }

    private var start   : Long?  = null
    private var last    : Number? = null
    private var max     : Number? = null
    private var min     : Number? = null
    private var avg     : Number? = null
    private var sum     : Number? = null
    private var size    : Int     = 0

    /**
     * Sum returns to 0 rather than null, which the next TIME or INT32 value reads as 0 either way.
     * Clearing the flag lets the next overflow be logged.
     */
    override fun reset() {
        start    = null
        last     = null
        max      = null
        min      = null
        avg      = null
        sum      = 0
        size     = 0
        loggedInt32Overflow = false
    }

    private var loggedInt32Overflow: Boolean = false

    override suspend fun restoreEvent(event: StudioEvent) {
        if (event !is StudioEvent) return

        loggedInt32Overflow = false
        start = readValue(event, "start")?.toLong()
        size  = readValue(event, "size")?.toInt() ?: 0
        last  = readValue(event, "last")
        val m = readValue(event, "max")
        val n = readValue(event, "min")
        val a = readValue(event, "avg")
        val s = readValue(event, "sum")

        max = m
        min = n
        avg = a
        sum = s
    }

    override suspend fun process(dataEvent: DataEvent) {
        val event = dataEvent as? StudioEvent ?: return

        val newValue = event.getDataValueByName(field, dataType)
        val dataPoint = event.getDataPointById(dataType)

        // Events lacking the field or the data point are dropped without emitting anything.
        if (newValue == null || dataPoint == null) return

        val eventTime = event.timestamp
        val newValueNumber = newValue.numericValue

        // A value with no numeric form leaves the state unchanged, but the aggregate and function
        // results below are still emitted.
        if (newValueNumber != null) {
            if (start == null) start = eventTime

            last = newValueNumber
            max?.let {
                if (newValueNumber.toFloat() > it.toFloat()) max = newValueNumber
            } ?: run { max = newValueNumber }

            min?.let {
                if (newValueNumber.toFloat() < it.toFloat()) min = newValueNumber
            } ?: run { min = newValueNumber }

            // Only TIME, FLOAT32, INT32 and FLOAT64 values update sum, size and average. A null or
            // other field type still updates last, max and min, which are compared as Float.
            newValue.fieldType?.let { ft ->
                when (ft) {
                    FieldType.TIME -> {
                        val previousSum = sum?.toLong() ?: 0
                        val newSum = newValueNumber.toLong() + previousSum
                        // Size is incremented before dividing, and Long division truncates: a
                        // previous sum of 10 over one value plus 5 gives sum 15, size 2 and
                        // average 7.
                        avg = newSum / ++size
                        sum = newSum
                    }

                    FieldType.FLOAT32 -> {
                        val previousSum = sum?.toFloat() ?: 0f
                        val newSum = newValueNumber.toFloat() + previousSum
                        avg = newSum / ++size
                        sum = newSum
                    }

                    FieldType.INT32 -> {
                        val previousSum = sum?.toLong() ?: 0
                        val newSum = newValueNumber.toLong() + previousSum
                        // The sum is clamped to the Int range: a previous sum of 2147483000 plus
                        // 1000 is 2147484000, which is stored as 2147483647.
                        val clampedInt = newSum.coerceIn(Int.MIN_VALUE.toLong(), Int.MAX_VALUE.toLong()).toInt()

                        // Log only the first overflow of this aggregate in a recording.
                        if (clampedInt.toLong() != newSum && !loggedInt32Overflow) {
                            loggedInt32Overflow = true
                            Logger.error("Int32 aggregate $key overflowed at $newSum; clamping to $clampedInt. Further overflows in this recording are not logged. See MMF-3923.", null)
                        }

                        avg = clampedInt / ++size
                        sum = clampedInt
                    }

                    FieldType.FLOAT64 -> {
                        val previousSum = sum?.toDouble() ?: 0.0
                        val newSum = newValueNumber.toDouble() + previousSum
                        avg = newSum / ++size
                        sum = newSum
                    }

                    else -> {}
                }
            }
        }

        /** Emit the union of all of our aggregates */
        val aggregate = AggregateStore(field)
        aggregate.recordAverage(avg)
        aggregate.recordLast(last)
        aggregate.recordMax(max)
        aggregate.recordMin(min)
        aggregate.recordSize(size)
        aggregate.recordStart(start)
        aggregate.recordSum(sum)

        // The emitted event is built from the incoming event and marked as an aggregate under this
        // data type.
        val studioEvent = StudioEvent(event).apply {
            setEventType("aggregate")
            putAggregate(dataType, aggregate)
        }

        emit(studioEvent)

        emitFunctionResults(event, dataPoint)

    }

    fun readValue(json: StudioEvent, key: String): Number? {
        // With field "f" and key "max", this reads the value named "f.max" under the data type.
        return json.getDataValueByName("$field.$key", dataType)?.numericValue
    }

    suspend fun emitFunctionResults(event: StudioEvent, original: DataPoint) {
        /** Emits one result point per aggregate function. */
        for (fn in functions) {
            val dataPoints = DataPointMap()
            val resultDataPoint = DataPoint().apply {
                start = original.start
                end = original.end
            }
            // A matching SensorType id becomes the point's data type; otherwise the string goes
            // through CoachingType. The when subject shadows the property, hence this.dataType.
            when (val dataType = SensorType.values().firstOrNull { it.id == dataType }) {
                null -> {
                    resultDataPoint.studioDataType = CoachingType.fromId(this.dataType)
                }
                else -> {
                    resultDataPoint.dataType = dataType
                }
            }

            // If the original point lacks the field, the result point is still emitted, just
            // without a value.
            original.getValueById(field)?.let {
                val dataValue = DataValue()
                dataValue.fieldType = it.fieldType

                when (fn) {
                    AggregateFunction.SUM -> dataValue.setNumber(sum)
                    AggregateFunction.MIN -> dataValue.setNumber(min)
                    AggregateFunction.MAX -> dataValue.setNumber(max)
                    AggregateFunction.AVG -> dataValue.setNumber(avg)
                    AggregateFunction.LAST -> dataValue.setNumber(last)
                }

                resultDataPoint.putValue(field, dataValue)
            }

            // Outside the when, dataType again means the string property, so the string keys the
            // map.
            dataPoints.put(dataType, resultDataPoint)
            val dataEvent = FunctionDataPoint(event.getSources() ?: emptyList(), event.getTimestamp(), dataPoints, fn)

            emit(dataEvent)
        }
    }

    companion object {
        const val AVG_FUNCTION    = "avg"
        const val MAX_FUNCTION    = "max"
        const val MIN_FUNCTION    = "min"
        const val SUM_FUNCTION    = "sum"
        const val LAST_FUNCTION   = "last"

        /**
         * Since values() builds a new array on each call, one array is made once and reused.
         */
        private val functions = AggregateFunction.values()
    }
}
