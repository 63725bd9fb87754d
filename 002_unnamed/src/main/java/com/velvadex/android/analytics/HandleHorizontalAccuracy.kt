/*
 * Suspending coordinator extension that hands the summed horizontal accuracy unchanged to
 * updateHorizontalAccuracy.
 */
package com.velvadex.android.analytics

internal suspend fun RecordQualityAnalyticsCoordinator.handleHorizontalAccuracy(accuracySum: Float) =
    updateHorizontalAccuracy(accuracySum)
