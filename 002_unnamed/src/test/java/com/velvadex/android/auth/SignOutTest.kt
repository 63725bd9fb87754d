package com.velvadex.android.auth

import androidx.test.core.app.ApplicationProvider
import com.google.firebase.provider.FirebaseInitProvider
import com.pelritor.activityfeed.data.db.ActivityFeedDatabase
import com.ua.zenvenix.activitytype.ActivityTypeRepository
import com.velvadex.android.R
import com.velvadex.android.config.BaseApplication
import javax.inject.Provider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.ActivityTypeManager
import unnamed.UserManager2

/**
 * A sign-out through the app's AuthenticationManager, as the Hilt graph joins it: it clears the activity type list
 * (ActivityTypeRefreshManager over the SDK provider's activity type manager) and wipes the activity feed stored on the
 * device (ClearActivityFeedUseCase), both off the caller's thread.
 */
@RunWith(RobolectricTestRunner::class)
class SignOutTest {

    private val app = ApplicationProvider.getApplicationContext<BaseApplication>()

    /** The graph's binding behind the provider field of that name (the generated form keeps them private). */
    @Suppress("UNCHECKED_CAST")
    private fun <T> fromGraph(provider: String): T {
        val graph = app.generatedComponent()
        return (graph.javaClass.getDeclaredField(provider).apply { isAccessible = true }.get(graph) as Provider<T>).get()
    }

    private fun await(what: String, condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue(what, System.currentTimeMillis() < until)
            Thread.sleep(20)
        }
    }

    @Test
    fun signingOutClearsTheActivityTypesAndTheStoredFeed() {
        // Firebase starts with the app from the manifest's provider (Robolectric creates it only when asked); the sign-out's
        // consent and analytics steps reach it.
        Robolectric.buildContentProvider(FirebaseInitProvider::class.java).create()
        val authenticationManager = fromGraph<AuthenticationManager>("authenticationManagerProvider")
        // The SDK provider hands its user manager to AuthenticationManager.
        fromGraph<UserManager2>("provideUserManagerProvider")
        val activityTypes = fromGraph<ActivityTypeManager>("providesActivityTypeManagerProvider")
        val cache = ActivityTypeRepository.getActivityTypeCache(activityTypes as ActivityTypeRepository)
        activityTypes.loadDefaultActivityTypes { app.resources.openRawResource(R.raw.activity_types) }
        await("the bundled activity types are stored") { cache.isCached }
        val db = fromGraph<ActivityFeedDatabase>("activityFeedDatabaseProvider").openHelper.writableDatabase
        db.execSQL("INSERT INTO feed_story (owner_user_id, tab, story_id, position, story_json, tracking_id, feed_variant_id) VALUES ('7', 'all', 's1', 0, '{}', 't', 'v')")
        db.execSQL("INSERT INTO feed_tab (owner_user_id, tab, fetched_at_millis, out_of_date, pending_workout_keys, tracking_id, feed_variant_id) VALUES ('7', 'all', 1, 0, '', 't', 'v')")
        fun stored(table: String) = db.query("SELECT COUNT(*) FROM $table").use { it.moveToFirst(); it.getInt(0) }

        authenticationManager.onLogout()

        await("the activity types are cleared") { !cache.isCached }
        await("the stored feed is wiped") { stored("feed_story") == 0 && stored("feed_tab") == 0 }
        assertFalse(authenticationManager.isAuthenticated())
    }
}
