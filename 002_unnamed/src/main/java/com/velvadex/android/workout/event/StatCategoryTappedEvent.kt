/*
 * Event that reports a tapped stat category under a fixed event name.
 */
package com.velvadex.android.workout.event

import com.velvadex.android.event.type.AbstractEvent

data class StatCategoryTappedEvent(
    val category: String = "fitness"
) : AbstractEvent() {

    override fun getEventName(): String {
        return "stat_category_tapped"
    }

    /**
     * Only "form" gives 4; every other category, the default included, gives 6.
     */
    val chartType: Int
        get() = when (category) {
            "form" -> 4
            else -> 6
        }
}
