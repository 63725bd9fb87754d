/*
 * Tags a DataPoint as SensorType.ELEVATION, created empty, from a start and end Date converted by
 * TimeBase.fromDate, or from another point.
 */
package io.uacf.datapoint.generated

import io.uacf.studio.datapoint.base.DataPoint
import unnamed.Checks
import unnamed.SensorType
import unnamed.TimeBase
import java.util.Date

class Elevation : DataPoint {
    constructor() : super(SensorType.ELEVATION)

    constructor(startDate: Date, endDate: Date) :
        super(TimeBase.fromDate(startDate), TimeBase.fromDate(endDate), SensorType.ELEVATION)

    constructor(dataPoint: DataPoint) :
        super(dataPoint.start, dataPoint.end, SensorType.ELEVATION, dataPoint.values) {
            // Checked by identity only after super has already taken the source's start, end and
            // values.
            if (dataPoint.dataType !== SensorType.ELEVATION) {
            Checks.fail("expected dataPoint of type DataType.ELEVATION")
        }
    }
}
