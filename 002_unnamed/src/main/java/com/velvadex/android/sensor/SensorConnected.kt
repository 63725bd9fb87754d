/*
 * Pairs a sensor id with its connection state as a value; equality, hash and text form all use
 * both fields.
 */
package com.velvadex.android.sensor

class SensorConnected(
    val sensorId: Int,
    private val connectionState: HwSensorManager.ConnectionState
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SensorConnected) return false

        if (sensorId != other.sensorId) return false
        if (connectionState != other.connectionState) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sensorId.hashCode()
        // Mixes the id hash with the state hash using the 31 multiplier, matching the two fields
        // that equals compares.
        result = 31 * result + connectionState.hashCode()
        return result
    }

    override fun toString(): String {
        return "SensorConnected(sensorId=$sensorId, connectionState=$connectionState)"
    }
}
