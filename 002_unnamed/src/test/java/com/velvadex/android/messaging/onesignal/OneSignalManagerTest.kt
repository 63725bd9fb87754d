/*
 * Builds OneSignalManager from real parts: an in-memory settings database seeded with two
 * settings, a settings store, a permissions manager and the app's notification manager. It logs in
 * twice, once before and once after the notification permission is granted, and then logs out.
 * Results are read from the process-wide OneSignal object: the push opt-in, the external id and
 * the user's tags.
 */
package com.velvadex.android.messaging.onesignal

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.FirebaseMessaging
import com.onesignal.OneSignal
import com.ua.zenvenix.user.SignedInUserManager
import com.velvadex.android.activity.core.ExternalActivityLaunchManager
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.common.PermissionPrefs
import com.velvadex.android.common.PermissionPrefs_MembersInjector
import com.velvadex.android.common.PermissionsManager_Factory
import com.velvadex.android.config.BaseApplication
import com.velvadex.android.dal.notificationsettings.NotificationSetting
import com.velvadex.android.dal.notificationsettings.NotificationSettingsDatabase
import com.velvadex.android.dal.notificationsettings.NotificationSettingsStore
import com.velvadex.android.dal.notificationsettings.toEntity
import com.velvadex.android.messaging.CloudMessagingManager
import com.velvadex.android.messaging.CloudMessagingRegisterTask
import com.velvadex.android.sensor.gps.LocationPreferences
import com.velvadex.android.sensor.gps.LocationPreferences_MembersInjector
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.Mockito.mock
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.DefaultDispatcherProvider
import unnamed.NotificationSubscriptionManager

/**
 * Push through OneSignal (stand-in: stubs/phone/com/onesignal): a sign-in opts the device's push subscription in once
 * notifications are allowed, names the user, and sends the notification settings kept on the device as the user's tags;
 * a sign-out forgets the user.
 */
@RunWith(RobolectricTestRunner::class)
class OneSignalManagerTest {

    private val app = ApplicationProvider.getApplicationContext<BaseApplication>()

    @Test
    fun signInOptsInAndSendsTheKeptSettingsAsTagsAndSignOutForgetsTheUser() {
        val dispatchers = DefaultDispatcherProvider()
        // The database lives in memory, so each run starts empty. Main-thread queries are allowed
        // because Robolectric runs the test on the main thread.
        val database = Room.inMemoryDatabaseBuilder(app, NotificationSettingsDatabase::class.java).allowMainThreadQueries().build()
        val dao = database.getNotificationSettingsDao()
        runBlocking {
            // Two settings, one on and one off. The second also carries challenge_31, and both
            // should come back as tags.
            dao.insertAllSettings(listOf(
                NotificationSetting("workout_comments", true).toEntity(),
                NotificationSetting("challenge_updates", false, "challenge_31").toEntity()
            ))
        }
        // The registration task provider throws if it is called, so any path here that asks Cloud
        // Messaging for a registration task hits an error.
        val store = NotificationSettingsStore(mock(NotificationSubscriptionManager::class.java),
            CloudMessagingManager(app, Provider { mock(FirebaseMessaging::class.java) }, Provider<CloudMessagingRegisterTask> { error("no registration on the host") }), dao, dispatchers)
        // The preferences the permissions manager uses get their context through the generated
        // injectors, since the test builds them by hand.
        val permissions = PermissionsManager_Factory.create(
            Provider { app },
            Provider { LocationPreferences().also { LocationPreferences_MembersInjector.injectContext(it, app) } },
            Provider { PermissionPrefs().also { PermissionPrefs_MembersInjector.injectContext(it, app) } },
            Provider { dispatchers }
        ).get()!!
        val analytics = AnalyticsManager()
        val manager = OneSignalManager_Factory.newInstance(app, SignedInUserManager { null }, permissions, store, analytics,
            OneSignalIAMManager(analytics, app, ExternalActivityLaunchManager(), dispatchers),
            app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager, dispatchers)

        // Without the notification permission the subscription stays out.
        manager.login("user-7")
        // Without POST_NOTIFICATIONS the user is named, but the subscription stays opted out.
        assertFalse(OneSignal.User.pushSubscription.optedIn)
        assertEquals("user-7", OneSignal.externalId)

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The same user logs in again, now with the permission granted through the shadow
        // application, and this login opts the subscription in.
        manager.login("user-7")
        assertTrue(OneSignal.User.pushSubscription.optedIn)
        val until = System.currentTimeMillis() + 10_000
        // Tags arrive asynchronously. The loop only sleeps, never idling the main looper, for up
        // to ten seconds until two tags are present.
        while (OneSignal.User.tags.size < 2 && System.currentTimeMillis() < until) Thread.sleep(20)
        // Values are strings, and the second setting is expected under
        // notification_subscription_challenge rather than under its stored name challenge_updates.
        assertEquals(mapOf("workout_comments" to "true", "notification_subscription_challenge" to "false"), OneSignal.User.tags)

        manager.logout()
        // Logout clears both the external id and every tag.
        assertNull(OneSignal.externalId)
        assertTrue(OneSignal.User.tags.isEmpty())
        database.close()
    }
}
