/*
 * Tap event recording a stat's name, category, screen and chart type.
 */
package com.velvadex.android.workout.event

data class StatTapped(
    val statName: String,
    val category: String,
    private val screenName: String,
    val chartType: Int
)
