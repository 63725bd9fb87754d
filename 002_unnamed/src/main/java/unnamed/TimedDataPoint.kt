/*
 * A StudioEvent carrying a timestamp and a DataPointMap. The secondary constructors build a
 * one-entry map, keyed either by sensor type or by coaching type.
 */
package unnamed

import io.uacf.studio.datapoint.base.DataPoint

/**
 * The defaults give timestamp 0 and an empty map.
 */
class TimedDataPoint constructor(
    private var timestamp: Long = 0,
    data: DataPointMap = DataPointMap()
) :
    StudioEvent(null, timestamp, data) {

    constructor(
        timestamp: Long,
        dataType: SensorType,
        dataPoint: DataPoint
    ) :
            this(timestamp, DataPointMap().apply {
                putByType(dataType, dataPoint)
            })

    constructor(
        timestamp: Long,
        studioDataType: CoachingType,
        studioDataPoint: DataPoint
    ) :
            this(timestamp, DataPointMap().apply {
                putByKey(studioDataType, studioDataPoint)
            })
}
