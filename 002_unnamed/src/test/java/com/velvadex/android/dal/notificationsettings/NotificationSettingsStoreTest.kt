/*
 * Checks NotificationSettingsStore against a real in-memory Room database, with the subscription
 * server and cloud messaging mocked. A row seeded before the fetch is gone afterwards. The fetched
 * subscription is stored with the id from its self link, and switching it writes the new state
 * back with that id still in place.
 */
package com.velvadex.android.dal.notificationsettings

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.ua.zenvenix.EntityList
import com.ua.zenvenix.internal.Link
import com.ua.zenvenix.internal.notifications.subscription.NotificationSubscription
import com.velvadex.android.config.BaseApplication
import com.velvadex.android.messaging.CloudMessagingManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.ArgumentMatchers.any
import org.mockito.Mockito.mock
import org.mockito.Mockito.`when`
import org.robolectric.RobolectricTestRunner
import unnamed.DefaultDispatcherProvider
import unnamed.NotificationSubscriptionManager

/** The notification settings kept on the device, as the server lists them and as the user switches one. */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingsStoreTest {

    private val app = ApplicationProvider.getApplicationContext<BaseApplication>()

    @Suppress("UNCHECKED_CAST")
    @Test
    fun aFetchReplacesTheKeptSettingsAndASwitchKeepsTheSubscriptionId() {
        // Each run starts from an empty in-memory database. allowMainThreadQueries lets the seed
        // insert and the reads run straight on the test thread inside runBlocking.
        val database = Room.inMemoryDatabaseBuilder(app, NotificationSettingsDatabase::class.java).allowMainThreadQueries().build()
        val dao = database.getNotificationSettingsDao()
        val onServer = NotificationSubscription().apply {
            setName("challenge_updates")
            setSubscribed(false)
            // The link's second argument, challenge_31, is the value both expected settings carry
            // as their third field. The id therefore has to come from this link.
            setLink("self", Link("/v7.0/notification_subscription/challenge_31/", "challenge_31"))
        }
        // Mockito mocks only the raw EntityList class, so the cast to the generic type is
        // unchecked; the suppression on the test covers it.
        val page = mock(EntityList::class.java) as EntityList<NotificationSubscription>
        `when`(page.all).thenReturn(listOf(onServer))
        val subscriptions = mock(NotificationSubscriptionManager::class.java)
        `when`(subscriptions.getSubscriptions(any())).thenReturn(page)
        // update answers with the subscription it was handed as its second argument. The store
        // therefore gets back exactly the state it sent.
        `when`(subscriptions.update(any(), any())).thenAnswer { it.getArgument<NotificationSubscription>(1) }
        val cloudMessaging = mock(CloudMessagingManager::class.java)
        `when`(cloudMessaging.registrationId).thenReturn("reg-1")
        val store = NotificationSettingsStore(subscriptions, cloudMessaging, dao, DefaultDispatcherProvider())

        runBlocking {
            // The seeded row has a name the server does not list. Because the first assertion
            // expects only challenge_updates, the fetch must replace the kept rows rather than
            // merge with them.
            dao.insertAllSettings(listOf(NotificationSetting("workout_comments", true).toEntity()))
            store.fetchAndStoreNotificationSettings()
            val kept = store.getCachedNotificationSettings()
            assertEquals(listOf(NotificationSetting("challenge_updates", false, "challenge_31")), kept)

            // copy changes only subscribed. For the second assertion to pass, the subscription id
            // must survive the update and be stored again.
            store.updateNotificationSetting(kept[0].copy(subscribed = true))
            assertEquals(listOf(NotificationSetting("challenge_updates", true, "challenge_31")), store.getCachedNotificationSettings())
        }
        database.close()
    }
}
