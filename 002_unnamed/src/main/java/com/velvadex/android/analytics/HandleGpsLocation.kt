/*
 * Suspending coordinator extension that runs analytics updates each time a GPS location arrives.
 */
package com.velvadex.android.analytics

import android.location.Location

internal suspend fun RecordQualityAnalyticsCoordinator.handleGpsLocation(location: Location) {
    updateGPSStartAnalytics()
    // A location received before a workout is being recorded only sets the pre-workout GPS flag.
    if (recordTimer.isRecordingWorkout()) {
        updateRecordingLocation()
    } else {
        setGpsBeforeWorkoutStart(true)
    }
}
