/*
 * Tags a DataPoint as SensorType.LOCATION; unlike Speed or Distance it adds no setter, so its code
 * just fixes the sensor type and time range.
 */
package io.uacf.datapoint.generated

import io.uacf.studio.datapoint.base.DataPoint
import unnamed.Checks
import unnamed.SensorType
import unnamed.TimeBase
import java.util.Date

class Location : DataPoint {
    constructor() : super(SensorType.LOCATION)

    constructor(startDate: Date, endDate: Date) :
        super(TimeBase.fromDate(startDate), TimeBase.fromDate(endDate), SensorType.LOCATION)

    constructor(dataPoint: DataPoint) :
        super(dataPoint.start, dataPoint.end, SensorType.LOCATION, dataPoint.values) {
            // Compared with !==, that is, by reference identity.
            if (dataPoint.dataType !== SensorType.LOCATION) {
            Checks.fail("expected dataPoint of type DataType.LOCATION")
        }
    }
}
