package com.pelritor.activityfeed

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.pelritor.activityfeed.data.db.ActivityFeedDatabase
import com.pelritor.activityfeed.domain.usecase.ClearActivityFeedUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A sign-out wipes the activity feed stored on the device (AuthenticationManager.onLogout runs ClearActivityFeedUseCase). */
@RunWith(RobolectricTestRunner::class)
class ClearActivityFeedTest {
    @Test
    fun theStoredStoriesAndTabsAreWiped() {
        val database = ActivityFeedDatabase.create(ApplicationProvider.getApplicationContext<Application>())
        val db = database.openHelper.writableDatabase
        db.execSQL("INSERT INTO feed_story (owner_user_id, tab, story_id, position, story_json, tracking_id, feed_variant_id) VALUES ('7', 'all', 's1', 0, '{}', 't', 'v')")
        db.execSQL("INSERT INTO feed_tab (owner_user_id, tab, fetched_at_millis, out_of_date, pending_workout_keys, tracking_id, feed_variant_id) VALUES ('7', 'all', 1, 0, '', 't', 'v')")

        runBlocking { ClearActivityFeedUseCase(database)() }

        for (table in listOf("feed_story", "feed_tab")) {
            db.query("SELECT COUNT(*) FROM $table").use { it.moveToFirst(); assertEquals(0, it.getInt(0)) }
        }
        database.close()
    }
}
