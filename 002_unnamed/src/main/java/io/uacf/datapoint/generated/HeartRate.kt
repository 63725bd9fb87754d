/*
 * Tags a DataPoint as SensorType.HEART_RATE, offering an empty form, a Date-range form and a form
 * that takes over another point's timing and values.
 */
package io.uacf.datapoint.generated

import io.uacf.studio.datapoint.base.DataPoint
import unnamed.Checks
import unnamed.SensorType
import unnamed.TimeBase
import java.util.Date

class HeartRate : DataPoint {
    constructor() : super(SensorType.HEART_RATE)

    constructor(startDate: Date, endDate: Date) :
        super(TimeBase.fromDate(startDate), TimeBase.fromDate(endDate), SensorType.HEART_RATE)

    constructor(dataPoint: DataPoint) :
        super(dataPoint.start, dataPoint.end, SensorType.HEART_RATE, dataPoint.values) {
            // Rejects sources of another sensor type.
            if (dataPoint.dataType !== SensorType.HEART_RATE) {
            Checks.fail("expected dataPoint of type DataType.HEART_RATE")
        }
    }
}
