package com.velvadex.android.event.type

import com.velvadex.android.sensor.HwSensorEnum
import com.ua.dalnelia.ble.feature.running.model.RscMeasurement

/**
 * Event of a new [RscMeasurement] received
 */
class RscMeasurementEvent @JvmOverloads constructor(
    val rscMeasurement: RscMeasurement,
    val type: HwSensorEnum,
    val isStudioPlaybackEvent: Boolean = false
)
