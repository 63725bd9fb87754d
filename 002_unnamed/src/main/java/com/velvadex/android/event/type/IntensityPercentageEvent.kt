/*
 * Event carrying an intensity percentage as text, identified by a fixed name string.
 */
package com.velvadex.android.event.type

class IntensityPercentageEvent(val intensityPercentage: String) : AbstractEvent() {
    override fun getEventName(): String {
        return "IntensityPercentageEvent"
    }
}
