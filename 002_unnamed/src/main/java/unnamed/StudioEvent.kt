/*
 * Holds one timestamped event: an optional list of source names, an optional event type and a map
 * of data points keyed by id. The secondary constructors either seed one point by sensor type or
 * coaching key, or copy another event's sources and timestamp and then add its data or one new
 * point. Lookups by SensorType, CoachingType or raw string all reach the same map through the id.
 * toString flattens the event into one comma-separated line.
 */
package unnamed

import io.uacf.studio.datapoint.AggregateStore
import io.uacf.studio.datapoint.base.DataPoint
import io.uacf.studio.datapoint.base.DataValue

open class StudioEvent(private var sources: MutableList<String>? = null, private var timestamp: Long = 0L, private var data: DataPointMap = DataPointMap()): DataEvent {
    private var eventType: String? = null

    constructor(timestamp: Long, dataType: SensorType, dataPoint: DataPoint) : this(null, timestamp) {
        data.putByType(dataType, dataPoint)
    }

    constructor(sources: MutableList<String>? = null, timestamp: Long, key: CoachingType, dpValue: DataPoint) : this(sources, timestamp) {
        data.putByKey(key, dpValue)
    }

    /**
     * Passes the other event's sources list object itself, so while that list is non-null,
     * addSource on either event changes both; the data points are copied into this event's own new
     * map.
     */
    constructor(event: StudioEvent) : this(event.sources, event.timestamp) {
        data.putAll(event.data)
    }

    constructor(event: StudioEvent, dataType: SensorType, dataPoint: DataPoint) : this(event.sources, event.timestamp) {
        data.putByType(dataType, dataPoint)
    }

    override fun getSources(): List<String>? = sources

    override fun addSource(name: String) {
        // The list is created when the first name is added, if none was given.
        if (sources == null) {
            sources = ArrayList()
        }
        sources?.add(name)
    }

    override fun setTimestamp(timestamp: Long) {
        this.timestamp = timestamp
    }

    override fun getSource(): String {
        // Returns an empty string when there are no sources.
        return sources?.firstOrNull() ?: ""
    }

    override fun getTimestamp(): Long = timestamp

    fun putAggregate(id: String, aggregate: AggregateStore) {
        // A point already stored under id is fed into the aggregate before the aggregate replaces
        // it in the map.
        data.get(id)?.let { aggregate.addDataPoint(it) }
        data.put(id, aggregate)
    }

    fun getData(): DataPointMap = data

    fun getDataPointByType(sensor: SensorType): DataPoint? {
        return data.get(sensor.id)
    }

    fun getDataPointByKey(sensor: CoachingType): DataPoint? {
        return data.get(sensor.id)
    }

    fun getDataPointById(id: String): DataPoint? {
        return data.get(id)
    }

    fun getDataValueByType(sensor: SensorType, field: FieldName) : DataValue? {
        return getDataPointByType(sensor)?.getValueForType(field)
    }

    fun getDataValueByField(field: GaitCoachingField, sensor: CoachingType) : DataValue? {
        return getDataPointByKey(sensor)?.getValueForField(field)
    }

    fun getDataValueByName(field: String, sensorName: String): DataValue? {
        return getDataPointById(sensorName)?.getValueById(field)
    }

    fun getLastSource(): String? {
        return sources?.lastOrNull()
    }

    fun setEventType(type: String) {
        eventType = type
    }

    override fun toString(): String {
        val sourceId = sources?.firstOrNull()
        // An explicit eventType wins. Otherwise FunctionDataPoint gives aggregate, TimedDataPoint
        // gives data and anything else gives downstream. Example: a plain event with timestamp
        // 1000, no type set and source gps starts as 1000,downstream,gps, followed by the
        // serialized values.
        val type = eventType ?: when (this) {
            is FunctionDataPoint -> {
                StudioEvent.AGGREGATOR_EVENT_TYPE
            }
            is TimedDataPoint -> {
                StudioEvent.PRODUCE_EVENT_TYPE
            }
            else -> {
                StudioEvent.DOWNSTREAM_EVENT_TYPE
            }
        }

        val builder = StringBuilder().append(timestamp).append(",").append(type)
        sourceId?.let {
            builder.append(",").append(it)
        }
        for (key in data.keys) {
            // A key whose lookup returns null ends the loop, so later keys are not written.
            val dp = data.get(key) ?: break
            builder.append(dp.serializeValues())
        }
        if ( this is FunctionDataPoint ) {
            builder.append(",function,").append(function.name)
        }
        return builder.toString()
    }

    companion object {
        const val PRODUCE_EVENT_TYPE = "data"
        const val DOWNSTREAM_EVENT_TYPE = "downstream"
        const val AGGREGATOR_EVENT_TYPE = "aggregate"
    }
}
