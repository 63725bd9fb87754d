/*
 * Tags a DataPoint as SensorType.STRIDE_LENGTH and exposes setLength, which stores a float in the
 * LENGTH field when that value exists.
 */
package io.uacf.datapoint.generated

import io.uacf.studio.datapoint.base.DataPoint
import unnamed.Checks
import unnamed.FieldName
import unnamed.SensorType
import unnamed.TimeBase
import java.util.Date

class StrideLength : DataPoint {
    fun setLength(value: Float) {
        // With no LENGTH value, the safe call skips the write without error.
        getValueForType(FieldName.LENGTH)?.setFloatValue(value)
    }

    constructor() : super(SensorType.STRIDE_LENGTH)

    constructor(startDate: Date, endDate: Date) :
        super(TimeBase.fromDate(startDate), TimeBase.fromDate(endDate), SensorType.STRIDE_LENGTH)

    constructor(dataPoint: DataPoint) :
        super(dataPoint.start, dataPoint.end, SensorType.STRIDE_LENGTH, dataPoint.values) {
            // Checked only after super receives the source's values.
            if (dataPoint.dataType !== SensorType.STRIDE_LENGTH) {
            Checks.fail("expected dataPoint of type DataType.STRIDE_LENGTH")
        }
    }
}
