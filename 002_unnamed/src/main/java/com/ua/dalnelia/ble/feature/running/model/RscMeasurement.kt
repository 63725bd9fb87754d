package com.ua.dalnelia.ble.feature.running.model

/**
 * One running speed and cadence sample a shoe pod notified: speed in m/s, cadence in steps a
 * minute, stride length and total distance in metres, the gait ("WALKING" or "RUNNING") and when
 * it was received. Energy, status and the pod's timestamp are only sent by the advanced measurement.
 */
class RscMeasurement(
    val speed: Double,
    val cadence: Int,
    val strideLength: Double,
    val totalDistance: Double,
    val energyExpended: Int,
    val status: Int,
    val deviceTimestamp: Long,
    val gait: String,
    val receivedAt: Long,
    val isMoving: Boolean,
    val isAdvanced: Boolean
)
