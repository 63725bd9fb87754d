/*
 * Suspending coordinator extension that passes the average stale event queue value straight to
 * updateAvgStaleEventQueue.
 */
package com.velvadex.android.analytics

internal suspend fun RecordQualityAnalyticsCoordinator.handleAvgStaleEventQueue(averageStaleEventQueue: Long) =
    updateAvgStaleEventQueue(averageStaleEventQueue)
