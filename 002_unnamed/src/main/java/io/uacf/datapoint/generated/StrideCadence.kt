/*
 * Tags a DataPoint as SensorType.STRIDE_CADENCE; setCadence writes a float to FieldName.CADENCE,
 * whose name differs from the sensor type's.
 */
package io.uacf.datapoint.generated

import io.uacf.studio.datapoint.base.DataPoint
import unnamed.Checks
import unnamed.FieldName
import unnamed.SensorType
import unnamed.TimeBase
import java.util.Date

class StrideCadence : DataPoint {
    fun setCadence(value: Float) {
        // Null when the point holds no CADENCE value; the safe call then leaves the point
        // unchanged.
        val dataValue = getValueForType(FieldName.CADENCE)
        dataValue?.setFloatValue(value)
    }
    constructor() : super(SensorType.STRIDE_CADENCE)

    constructor(startDate: Date, endDate: Date) :
        super(TimeBase.fromDate(startDate), TimeBase.fromDate(endDate), SensorType.STRIDE_CADENCE)

    constructor(dataPoint: DataPoint) :
        super(dataPoint.start, dataPoint.end, SensorType.STRIDE_CADENCE, dataPoint.values) {
            // Identity check on the source type, made after the super call.
            if (dataPoint.dataType !== SensorType.STRIDE_CADENCE) {
            Checks.fail("expected dataPoint of type DataType.STRIDE_CADENCE")
        }
    }
}
