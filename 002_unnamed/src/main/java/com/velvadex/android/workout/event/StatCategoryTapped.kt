/*
 * Tap event for a stat category; chartType is 4 for "form", otherwise 6.
 */
package com.velvadex.android.workout.event

data class StatCategoryTapped(
    val category: String = "fitness"
) {
    val chartType: Int
        get() = if (category == "form") 4 else 6
}
