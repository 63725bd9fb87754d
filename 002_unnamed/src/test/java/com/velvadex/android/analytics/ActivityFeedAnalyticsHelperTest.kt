/*
 * Checks that ActivityFeedAnalyticsHelper turns a workout reference and a source screen name into
 * exactly one queued analytics event. The test builds a real AnalyticsManager over the Robolectric
 * application and a PendingAmplitudeEventStore, then sends through the helper. It reads the store
 * back and checks the event type and the workout_id and source properties in the event's JSON.
 */
package com.velvadex.android.analytics

import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import com.ua.zenvenix.workout.WorkoutRef
import com.velvadex.android.analytics.queue.PendingAmplitudeEventStore
import com.velvadex.android.config.BaseApplication
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A workout opened from a screen is reported to the app's analytics with its id and the screen it came from. */
@RunWith(RobolectricTestRunner::class)
class ActivityFeedAnalyticsHelperTest {

    @Test
    fun aTappedWorkoutIsReportedWithItsIdAndSource() {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        // WorkManager lookups throw when no instance is initialized, so a test instance is set up
        // before any analytics call.
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        // The store refuses to enqueue until an identity is remembered, as
        // PendingAmplitudeEventStoreTest shows; without this call nothing is queued and single()
        // below fails.
        val store = PendingAmplitudeEventStore(app).apply { rememberIdentity("device-1234", null) }
        val analytics = AnalyticsManager().apply {
            context = app
            pendingAmplitudeEventStore = store
        }
        val workoutRef = WorkoutRef.Builder().setId("w-42").build()

        ActivityFeedAnalyticsHelper(analytics).sendWorkoutAnalyticFromRef("workout_details_tapped", workoutRef, "shoe_home")

        // single() fails on an empty queue and on a queue of two or more, so this also proves the
        // helper sends exactly one event.
        val event = store.readAll().single()
        assertEquals("workout_details_tapped", event.eventType)
        val properties = JSONObject(event.propertiesJson)
        assertEquals("w-42", properties.getString("workout_id"))
        assertEquals("shoe_home", properties.getString("source"))
    }
}
