/*
 * Suspending coordinator extension that passes the average stale GPS value straight to
 * updateAvgStaleGps.
 */
package com.velvadex.android.analytics

internal suspend fun RecordQualityAnalyticsCoordinator.handleAvgStaleGps(averageStaleGps: Long) =
    updateAvgStaleGps(averageStaleGps)
