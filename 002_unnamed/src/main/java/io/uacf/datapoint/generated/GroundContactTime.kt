/*
 * Tags a DataPoint as SensorType.GROUND_CONTACT_TIME; the two-Date constructor converts each Date
 * with TimeBase.fromDate before passing start and end up.
 */
package io.uacf.datapoint.generated

import io.uacf.studio.datapoint.base.DataPoint
import unnamed.Checks
import unnamed.SensorType
import unnamed.TimeBase
import java.util.Date

class GroundContactTime : DataPoint {
    constructor() : super(SensorType.GROUND_CONTACT_TIME)

    constructor(startDate: Date, endDate: Date) :
        super(TimeBase.fromDate(startDate), TimeBase.fromDate(endDate), SensorType.GROUND_CONTACT_TIME)

    constructor(dataPoint: DataPoint) :
        super(dataPoint.start, dataPoint.end, SensorType.GROUND_CONTACT_TIME, dataPoint.values) {
            // Any other source type goes to Checks.fail with a message naming the expected type.
            if (dataPoint.dataType !== SensorType.GROUND_CONTACT_TIME) {
            Checks.fail("expected dataPoint of type DataType.GROUND_CONTACT_TIME")
        }
    }
}
