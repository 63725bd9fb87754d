package io.uacf.studio

import unnamed.AggregatingEventHandler
import unnamed.CoachingType
import unnamed.GaitCoachingField
import kotlin.math.roundToInt

/**
 * Writes the summed device-asleep disconnection count to studio storage; persist does nothing
 * because storage is updated directly.
 */
class DeviceAsleepDisconnectionMonitor(
    private val studioManager: StudioManager
) : AggregatingEventHandler() {
    override val monitorName: String get() = "DeviceAsleepDisconnectionMonitor"

    override val pointName get() = CoachingType.ATLAS_DISCONNECT.id
    override val valueName get() = GaitCoachingField.DEVICE_ASLEEP_DISCONNECTIONS.id

    override suspend fun persist() {
        // No Op
    }

    override fun aggregateSum(number: Number?) {
        number?.let {
            // Rounds the sum through Float; roundToInt rounds a tie up, so a sum of 1.5 is stored
            // as 2.
            studioManager.studioStorage.updateDeviceAsleepDisconnections(it.toFloat().roundToInt())
        }
    }
}
