/*
 * Tracker that flags gaps between incoming studio events. Each StudioEvent stamps the current
 * system time into mostRecentPoint and records it as an interval event. When the gap since the
 * previous stamp reaches minIntervalForFilter, a stale-data event is emitted instead of the input.
 * Other events, and the first event after a reset, pass through wrapped. restoreEvent reloads the
 * last stamp from a recorded interval's start time.
 */
package unnamed

import io.uacf.studio.datapoint.base.DataPoint
import io.uacf.studio.datapoint.base.DataValue
import io.uacf.studio.datapoint.base.Interval
import io.uacf.studio.datapoint.base.StaleData

class StaleDataFilter(
    studioId: String,
    private val minIntervalForFilter: Long,
    private val studioCoordinator: StudioSystemCoordinator
) : TrackerBase() {
    /**
     * Zero means no stamp yet. reset returns to this state.
     */
    private var mostRecentPoint: Long = 0

    init {
        id = studioId
    }

    override fun reset() {
        mostRecentPoint = 0
    }

    override suspend fun restoreEvent(e: StudioEvent) {
        run {
            val se: StudioEvent = e
            val dp: DataPoint? = se.getDataPointByKey(StudioDataType.INTERVAL)
            if (dp != null) {
                // Only the interval's start time is read. Missing pieces leave the previous stamp
                // unchanged.
                val dv: DataValue? = dp.getValueForField(GaitCoachingField.START_TIME)
                if (dv != null) {
                    val dpAsLong: Number? = dv.getLongValue()
                    if (dpAsLong != null) {
                        this.mostRecentPoint = dpAsLong.toLong()
                    }
                }
            }
        }
    }

    override suspend fun process(dataEvent: DataEvent) {
        if (dataEvent !is StudioEvent) {

            emit(FilteredDataEvent(dataEvent))
            return

        }

        val se: StudioEvent = dataEvent

        // Must be captured before the overwrite below, or the gap would always be zero.
        val prevTime = mostRecentPoint
        mostRecentPoint = studioCoordinator.systemTime()
        val trackerId = id

        // Record the current system time as an interval point for this tracker.
        val dpMap = DataPointMap()
        dpMap.putByKey(StudioDataType.INTERVAL, Interval(mostRecentPoint, mostRecentPoint))
        this.recordEvent(trackerId, StudioEvent(null, mostRecentPoint, dpMap))

        if (prevTime == 0L) {

            this.emit(FilteredDataEvent(dataEvent))
            return

        }

        // Example: prevTime 1000 and now 6000 give 5000. With a minimum of 5000 this is stale,
        // since the test is inclusive.
        val stalenessMS = mostRecentPoint - prevTime
        if (stalenessMS >= minIntervalForFilter) {

            // The stale event replaces the original, which is not emitted. The original's sources
            // are copied into a mutable list.
            val staleEvent: DataEvent = StudioEvent(se.getSources()?.toMutableList(), mostRecentPoint, StudioDataType.STALE_DATA, StaleData(stalenessMS))
            emit(staleEvent)
            return

        }

        emit(FilteredDataEvent(dataEvent))
    }
}
