/*
 * Suspending coordinator extension that passes the maximum stale GPS value straight to
 * updateMaxStaleGps.
 */
package com.velvadex.android.analytics

internal suspend fun RecordQualityAnalyticsCoordinator.handleMaxStaleGps(maxStaleGps: Long) =
    updateMaxStaleGps(maxStaleGps)
