/*
 * Starts the recording's foreground service through Robolectric with a start intent carrying
 * notification id 8110 and a built notification. The local broadcast manager, the notification
 * manager and a permissions manager are injected by hand before create. The service shadow first
 * shows that this id went to the foreground. A stop intent is then sent over the same
 * LocalBroadcastManager, and after the main looper is idled the foreground is stopped and the
 * service has stopped itself.
 */
package com.velvadex.android.record

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import com.velvadex.android.common.PermissionPrefs
import com.velvadex.android.common.PermissionPrefs_MembersInjector
import com.velvadex.android.common.PermissionsManager_Factory
import com.velvadex.android.sensor.gps.LocationPreferences
import com.velvadex.android.sensor.gps.LocationPreferences_MembersInjector
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.DispatcherProvider

/**
 * The recording's foreground service: started with the recording's notification it stays in the
 * foreground, and the stop broadcast takes it and its notification away.
 */
@RunWith(RobolectricTestRunner::class)
class RecordForegroundNotificationServiceTest {

    @Test
    fun theNotificationKeepsTheServiceInTheForegroundUntilTheStopBroadcast() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The same LocalBroadcastManager is injected into the service and used to send the stop
        // intent, since a local broadcast only reaches receivers registered on that manager.
        val broadcasts = LocalBroadcastManager.getInstance(app)
        val dispatchers = object : DispatcherProvider {
            override val main = Dispatchers.Main
            override val io = Dispatchers.IO
            override val default = Dispatchers.Default
        }
        val permissions = PermissionsManager_Factory.create(
            Provider { app },
            Provider { LocationPreferences().also { LocationPreferences_MembersInjector.injectContext(it, app) } },
            Provider { PermissionPrefs().also { PermissionPrefs_MembersInjector.injectContext(it, app) } },
            Provider { dispatchers }
        ).get()!!
        // A minimal notification: the assertions check only the id it is started under, not its
        // content.
        val notification = NotificationCompat.Builder(app, "record_ongoing_notification_channel")
            .setContentTitle("Recording workout").build()

        // buildService only constructs the controller. create and startCommand come after the
        // injections, so the fields are set before onCreate runs.
        val controller = Robolectric.buildService(
            RecordForegroundNotificationService::class.java,
            RecordForegroundNotificationService.createStartIntent(app, 8110, notification)
        )
        RecordForegroundNotificationService_MembersInjector.injectLocalBroadcastManager(controller.get(), broadcasts)
        RecordForegroundNotificationService_MembersInjector.injectNotificationManager(
            controller.get(), app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        )
        RecordForegroundNotificationService_MembersInjector.injectPermissionsManager(controller.get(), permissions)
        // Delivers the start intent with flags 0 and start id 1, then wraps the service in its
        // shadow to read its foreground and stop state.
        val service = shadowOf(controller.create().startCommand(0, 1).get())

        assertEquals(8110, service.lastForegroundNotificationId)
        assertFalse(service.isStoppedBySelf)

        broadcasts.sendBroadcast(RecordForegroundNotificationService.createStopIntent(app))
        // Idling the main looper lets the broadcast reach the service's receiver before the stop
        // is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(service.isForegroundStopped)
        assertTrue(service.isStoppedBySelf)
    }
}
