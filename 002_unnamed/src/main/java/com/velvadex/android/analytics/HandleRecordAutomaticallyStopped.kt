/*
 * Suspending coordinator extension that hands the automatic-stop flag unchanged to
 * setRecordAutomaticallyStopped.
 */
package com.velvadex.android.analytics

internal suspend fun RecordQualityAnalyticsCoordinator.handleRecordAutomaticallyStopped(recordAutomaticallyStopped: Boolean) =
    setRecordAutomaticallyStopped(recordAutomaticallyStopped)
