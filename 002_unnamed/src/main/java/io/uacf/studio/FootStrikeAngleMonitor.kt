/*
 * Sends the average foot-strike angle to the device data emitter as a string, and persist does
 * nothing.
 */
package io.uacf.studio

import unnamed.AggregatingEventHandler
import unnamed.FieldName
import unnamed.SensorType

class FootStrikeAngleMonitor(private val studioManager: StudioManager) : AggregatingEventHandler() {
    override val monitorName: String get() = "AverageFootStrikeAngleMonitor"

    override val pointName: String get() = SensorType.FOOT_STRIKE_ANGLE.id

    override val valueName: String get() = FieldName.ANGLE.id

    override suspend fun persist() {
        // Do nothing
    }

    override suspend fun aggregateAvg(number: Number?) {
        number?.let {
            // toString keeps the runtime type's format, so Int 12 gives "12" and Double 12.0 gives
            // "12.0".
            studioManager.deviceDataEmitter.emit(it.toString())
        }
    }
}
