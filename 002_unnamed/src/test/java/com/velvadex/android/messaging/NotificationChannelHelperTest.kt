/*
 * Asks NotificationChannelHelper to set a channel on fresh builders, then checks both sides: the
 * channel id on the built notification, and the channel the system NotificationManager now holds,
 * with its name, importance and vibration. An id the helper does not know is expected to change
 * neither side.
 */
package com.velvadex.android.messaging

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import javax.inject.Provider
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A notification is routed to its channel through the helper that the first commit's factory builds: the channel is
 * created with its name and importance and set on the notification; an unknown id leaves both alone.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationChannelHelperTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val notificationManager = context.getSystemService(NotificationManager::class.java)
    /**
     * The generated factory takes providers, and both hand back the same context and manager that
     * the test later queries.
     */
    private val helper = NotificationChannelHelper_Factory.create(Provider { context }, Provider { notificationManager }).get()

    @Test
    fun notificationGoesToTheChannelItNames() {
        // Built without a channel id, so any channel on the result comes from the helper.
        val record = NotificationCompat.Builder(context)
        helper.setNotificationChannel(record, "record_ongoing_notification_channel")
        val friends = NotificationCompat.Builder(context)
        helper.setNotificationChannel(friends, "friend_activity_channel")

        assertEquals("record_ongoing_notification_channel", record.build().channelId)
        // getNotificationChannel exists from API 26 on, so these checks need Robolectric to run at
        // that level or above.
        val recordChannel = notificationManager.getNotificationChannel("record_ongoing_notification_channel")
        assertEquals(NotificationManager.IMPORTANCE_HIGH, recordChannel.importance)
        assertEquals("Recording", recordChannel.name)

        assertEquals("friend_activity_channel", friends.build().channelId)
        val friendChannel = notificationManager.getNotificationChannel("friend_activity_channel")
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT, friendChannel.importance)
        assertEquals("Likes, comments and mentions", friendChannel.name)
        // The friend channel vibrates with a nine-value pattern that must match exactly and in
        // order.
        assertTrue(friendChannel.shouldVibrate())
        assertArrayEquals(longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400), friendChannel.vibrationPattern)
    }

    @Test
    fun unknownChannelIdLeavesTheNotificationWithoutAChannel() {
        val builder = NotificationCompat.Builder(context)
        helper.setNotificationChannel(builder, "sale_channel")

        // There is no channel on the notification and none in the manager: the unknown id is
        // ignored, not registered with defaults.
        assertNull(builder.build().channelId)
        assertNull(notificationManager.getNotificationChannel("sale_channel"))
    }
}
