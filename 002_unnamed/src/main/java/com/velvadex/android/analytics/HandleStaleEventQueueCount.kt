/*
 * Takes no argument and only calls updateStaleEventQueueCount on the coordinator when invoked.
 */
package com.velvadex.android.analytics

internal suspend fun RecordQualityAnalyticsCoordinator.handleStaleEventQueueCount() =
    updateStaleEventQueueCount()
