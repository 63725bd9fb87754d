/*
 * Tags a DataPoint as SensorType.SPEED and lets callers write a float into its SPEED field through
 * setSpeed.
 */
package io.uacf.datapoint.generated

import io.uacf.studio.datapoint.base.DataPoint
import unnamed.Checks
import unnamed.FieldName
import unnamed.SensorType
import unnamed.TimeBase
import java.util.Date

class Speed : DataPoint {
    fun setSpeed(value: Float) {
        // getValueForType may return null; setSpeed then stores nothing and reports no error.
        val dataValue = getValueForType(FieldName.SPEED)
        dataValue?.setFloatValue(value)
    }
    constructor() : super(SensorType.SPEED)

    constructor(startDate: Date, endDate: Date) :
        super(TimeBase.fromDate(startDate), TimeBase.fromDate(endDate), SensorType.SPEED)

    constructor(dataPoint: DataPoint) :
        super(dataPoint.start, dataPoint.end, SensorType.SPEED, dataPoint.values) {
            // Runs after super, so the source's values are already passed on.
            if (dataPoint.dataType !== SensorType.SPEED) {
            Checks.fail("expected dataPoint of type DataType.SPEED")
        }
    }
}
