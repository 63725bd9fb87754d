/*
 * Bundles three ordered string lists for one photo reorder; it holds no logic.
 */
package com.velvadex.android.workout.photo

data class ReorderRequest(
    val desiredOrder: List<String>,
    val newLocalOrder: List<String>,
    val baselineRemoteUrls: List<String>
)
