package com.velvadex.android.messaging

import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.ua.zenvenix.user.SignedInUserManager
import com.velvadex.android.auth.login.RegisterNotificationsProcess
import javax.inject.Provider
import kotlin.concurrent.thread
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.Mockito.mock
import org.mockito.Mockito.verify
import org.mockito.Mockito.`when`
import org.robolectric.RobolectricTestRunner
import unnamed.AuthenticationProvider
import unnamed.DefaultDispatcherProvider

/**
 * The push notifications' switch (the notification settings' calls, run off the main thread): on, the device's token is
 * fetched, kept as the registration id and registered (CloudMessagingRegisterTask); off, the token is deleted and the
 * start registers nothing until the user turns them on again. No token service answers on the host: the test's Cloud
 * Messaging hands one out.
 */
@RunWith(RobolectricTestRunner::class)
class CloudMessagingManagerTest {

    @Test
    fun pushOnRegistersTheDevicesTokenAndPushOffDeletesItUntilTurnedOnAgain() {
        val firebaseMessaging = mock(FirebaseMessaging::class.java)
        `when`(firebaseMessaging.token).thenReturn(Tasks.forResult("device-token-1"))
        `when`(firebaseMessaging.deleteToken()).thenReturn(Tasks.forResult(null))
        var registrations = 0
        val manager = CloudMessagingManager(ApplicationProvider.getApplicationContext(), Provider { firebaseMessaging }, Provider {
            registrations++
            CloudMessagingRegisterTask(DefaultDispatcherProvider()).apply {
                registerNotificationsProcessProvider = Provider {
                    RegisterNotificationsProcess(firebaseMessaging, SignedInUserManager { null }, OkHttpClient(),
                        mock(AuthenticationProvider::class.java))
                }
            }
        })
        fun offMain(call: () -> Unit) = thread { call() }.join()

        offMain { manager.initCloudMessagingNotifications() }
        assertTrue(manager.isCloudMessagingEnabled)
        assertEquals("device-token-1", manager.registrationId)
        assertEquals(1, registrations)

        offMain { manager.disableCloudMessagingNotifications() }
        verify(firebaseMessaging).deleteToken()
        assertFalse(manager.isCloudMessagingEnabled)
        assertNull(manager.registrationId)
        offMain { manager.initCloudMessagingNotifications() }
        assertEquals(1, registrations)

        offMain { manager.enableCloudMessagingNotifications() }
        assertTrue(manager.isCloudMessagingEnabled)
        assertEquals("device-token-1", manager.registrationId)
        assertEquals(2, registrations)
    }
}
