/*
 * Carries a heart-rate reading and its sensor type as a named event.
 */
package com.velvadex.android.event.type

import com.velvadex.android.sensor.HwSensorEnum

class WearHeartRateEvent(val currentHeartRate: Float, val type: HwSensorEnum) : AbstractEvent() {

    override fun getEventName(): String = "WearHeartRateEvent"
}
