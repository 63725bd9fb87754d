package io.uacf.studio

import unnamed.AggregatingEventHandler
import unnamed.CoachingType
import unnamed.GaitCoachingField
import kotlin.math.roundToInt

/**
 * Writes the summed out-of-range disconnection count to studio storage; persist does nothing
 * because storage is updated directly.
 */
class OutOfRangeDisconnectionMonitor(
    private val studioManager: StudioManager
) : AggregatingEventHandler() {
    override val monitorName: String get() = "OutOfRangeDisconnectionMonitor"

    override val pointName get() = CoachingType.ATLAS_DISCONNECT.id
    override val valueName get() = GaitCoachingField.OUT_OF_RANGE_DISCONNECTIONS.id

    override suspend fun persist() {
        // No Op
    }

    override fun aggregateSum(number: Number?) {
        number?.let {
            // Rounds the sum through Float to the nearest count, so a sum of 2.6 is stored as 3.
            studioManager.studioStorage.updateOutOfRangeDisconnections(it.toFloat().roundToInt())
        }
    }
}
