/*
 * Tags a DataPoint as SensorType.DISTANCE, made empty, from two Dates, or from another point's
 * start, end and values; setDistance stores a float in the DISTANCE field.
 */
package io.uacf.datapoint.generated

import io.uacf.studio.datapoint.base.DataPoint
import unnamed.Checks
import unnamed.FieldName
import unnamed.SensorType
import unnamed.TimeBase
import java.util.Date

class Distance : DataPoint {
    fun setDistance(value: Float) {
        val dataValue = getValueForType(FieldName.DISTANCE)
        // If getValueForType finds no DISTANCE value, the safe call skips the write silently.
        dataValue?.setFloatValue(value)
    }
    constructor() : super(SensorType.DISTANCE)

    constructor(startDate: Date, endDate: Date) :
        super(TimeBase.fromDate(startDate), TimeBase.fromDate(endDate), SensorType.DISTANCE)

    constructor(dataPoint: DataPoint) :
        super(dataPoint.start, dataPoint.end, SensorType.DISTANCE, dataPoint.values) {
            if (dataPoint.dataType !== SensorType.DISTANCE) {
            Checks.fail("expected dataPoint of type DataType.DISTANCE")
        }
    }
}
