/*
 * Takes no argument and only calls updateStaleGpsCount on the coordinator when invoked.
 */
package com.velvadex.android.analytics

internal suspend fun RecordQualityAnalyticsCoordinator.handleStaleGpsCount() =
    updateStaleGpsCount()
