/*
 * Tags a DataPoint as SensorType.FOOT_STRIKE_ANGLE, with empty, Date-range and copy constructors
 * laid out like the other sensor classes in this package.
 */
package io.uacf.datapoint.generated

import io.uacf.studio.datapoint.base.DataPoint
import unnamed.Checks
import unnamed.SensorType
import unnamed.TimeBase
import java.util.Date

class FootStrikeAngle : DataPoint {
    constructor() : super(SensorType.FOOT_STRIKE_ANGLE)

    constructor(startDate: Date, endDate: Date) :
        super(TimeBase.fromDate(startDate), TimeBase.fromDate(endDate), SensorType.FOOT_STRIKE_ANGLE)

    constructor(dataPoint: DataPoint) :
        super(dataPoint.start, dataPoint.end, SensorType.FOOT_STRIKE_ANGLE, dataPoint.values) {
            // The source type must match by identity; the check follows the super call, so its
            // values are handed over first.
            if (dataPoint.dataType !== SensorType.FOOT_STRIKE_ANGLE) {
            Checks.fail("expected dataPoint of type DataType.FOOT_STRIKE_ANGLE")
        }
    }
}
