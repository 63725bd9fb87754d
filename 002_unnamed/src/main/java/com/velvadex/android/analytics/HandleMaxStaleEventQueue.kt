/*
 * Suspending coordinator extension that passes the maximum stale event queue value straight to
 * updateMaxStaleEventQueue.
 */
package com.velvadex.android.analytics

internal suspend fun RecordQualityAnalyticsCoordinator.handleMaxStaleEventQueue(maxStaleEventQueue: Long) =
    updateMaxStaleEventQueue(maxStaleEventQueue)
