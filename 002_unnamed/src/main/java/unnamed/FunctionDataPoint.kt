/*
 * Studio event bound to one aggregate function; its lookups return a data value only when asked
 * for that same function, and null otherwise.
 */
package unnamed

import io.uacf.studio.datapoint.base.DataValue

class FunctionDataPoint(sources: List<String>, timestamp: Long, data: DataPointMap, val function: AggregateFunction) : StudioEvent(sources.toMutableList(), timestamp, data) {

    /**
     * The check is by reference (===), so an equal but distinct AggregateFunction instance still
     * gets null.
     */
    fun dataValueFor(field: FieldName, sensorType: SensorType, requestedFunction: AggregateFunction): DataValue? {
        if (requestedFunction === this.function) return getDataValueByType(sensorType, field)
        return null
    }

    fun dataValueForRange(field: GaitCoachingField, type: StudioDataType, requestedFunction: AggregateFunction): DataValue? {
        if (requestedFunction === this.function) return getDataValueByField(field, type)
        return null
    }
}
