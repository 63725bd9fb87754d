/*
 * Tags a DataPoint as SensorType.STEPS, created empty, over a Date range, or from an existing
 * point of the same type.
 */
package io.uacf.datapoint.generated

import io.uacf.studio.datapoint.base.DataPoint
import unnamed.Checks
import unnamed.SensorType
import unnamed.TimeBase
import java.util.Date

class Steps : DataPoint {
    constructor() : super(SensorType.STEPS)

    constructor(startDate: Date, endDate: Date) :
        super(TimeBase.fromDate(startDate), TimeBase.fromDate(endDate), SensorType.STEPS)

    constructor(dataPoint: DataPoint) :
        super(dataPoint.start, dataPoint.end, SensorType.STEPS, dataPoint.values) {
            // A source of another type goes to Checks.fail.
            if (dataPoint.dataType !== SensorType.STEPS) {
            Checks.fail("expected dataPoint of type DataType.STEPS")
        }
    }
}
