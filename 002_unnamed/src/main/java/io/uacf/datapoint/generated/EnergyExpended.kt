/*
 * Tags a DataPoint as SensorType.ENERGY_EXPENDED; it adds no setter, so values come from the base
 * class or from a source point given to the copy constructor.
 */
package io.uacf.datapoint.generated

import io.uacf.studio.datapoint.base.DataPoint
import unnamed.Checks
import unnamed.SensorType
import unnamed.TimeBase
import java.util.Date

class EnergyExpended : DataPoint {
    constructor() : super(SensorType.ENERGY_EXPENDED)

    constructor(startDate: Date, endDate: Date) :
        super(TimeBase.fromDate(startDate), TimeBase.fromDate(endDate), SensorType.ENERGY_EXPENDED)

    constructor(dataPoint: DataPoint) :
        super(dataPoint.start, dataPoint.end, SensorType.ENERGY_EXPENDED, dataPoint.values) {
            // A source of another type reaches Checks.fail.
            if (dataPoint.dataType !== SensorType.ENERGY_EXPENDED) {
            Checks.fail("expected dataPoint of type DataType.ENERGY_EXPENDED")
        }
    }
}
