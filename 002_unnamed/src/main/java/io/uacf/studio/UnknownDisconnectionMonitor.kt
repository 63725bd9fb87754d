/*
 * Takes the summed count of unknown-reason disconnections from the Atlas disconnect point and
 * stores it in studio storage as an Int.
 */
package io.uacf.studio

import unnamed.AggregatingEventHandler
import unnamed.CoachingType
import unnamed.GaitCoachingField
import kotlin.math.roundToInt

class UnknownDisconnectionMonitor(private val studioManager: StudioManager) : AggregatingEventHandler() {
    override val monitorName: String get() = "UnknownDisconnectionMonitor"

    override val pointName: String get() = CoachingType.ATLAS_DISCONNECT.id
    override val valueName: String get() = GaitCoachingField.UNKNOWN_REASON_DISCONNECTIONS.id

    override suspend fun persist() {
        // No Op
    }

    override fun aggregateSum(number: Number?) {
        number?.let {
            // Rounds through Float to the nearest Int with ties going up, so a sum of 2.5 stores
            // 3.
            studioManager.studioStorage.updateUnknownDisconnections(it.toFloat().roundToInt())
        }
    }
}
