/*
 * Event that carries a tapped stat's name and category; screen name and chart type take defaults
 * unless the caller supplies them.
 */
package com.velvadex.android.workout.event

import com.velvadex.android.event.type.AbstractEvent

/**
 * Sent when a single stat is tapped.
 */
data class StatTappedEvent(
    val statName: String,
    val category: String,
    val screenName: String = "workout_details",
    val chartType: Int = 6,
) : AbstractEvent() {
    override fun getEventName(): String {
        return "stat_tapped"
    }
}
