/*
 * Keeps a foreground notification for the recording and refreshes it as the timer ticks. Starting
 * or recovering a workout starts RecordForegroundNotificationService with a newly built
 * notification. While the notification is shown, it also collects durationUpdated on the main
 * dispatcher and re-posts the notification under the same id, which replaces the old one. Stopping
 * cancels that collection, tells the service to stop through a local broadcast and removes the
 * notification. Each build reads the time, distance and paused state from RecordTimer at that
 * moment.
 */
package com.velvadex.android.record

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.velvadex.android.R
import com.velvadex.android.activity.format.DistanceFormat
import com.velvadex.android.activity.format.DurationFormat
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.dataconsumer.consumers.RecordEmitter
import com.velvadex.android.messaging.NotificationChannelHelper
import com.velvadex.android.record.prefs.RecordStatsStorage
import com.velvadex.android.record.prefs.RecordTimerStorage
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import unnamed.DispatcherProvider
import unnamed.collectLatestIn

/**
 * The ongoing notification of a workout being recorded: it shows the workout's time and distance,
 * opens the app, and keeps the recording alive in the foreground service while it is shown.
 */
@Singleton
class RecordNotificationManager @Inject constructor() {
    @Inject lateinit var context: Context
    @Inject lateinit var distanceFormat: DistanceFormat
    @Inject lateinit var nativeNotificationManager: NotificationManager
    @Inject lateinit var recordTimer: RecordTimer
    @Inject lateinit var durationFormat: DurationFormat
    @Inject lateinit var recordStatsStorage: RecordStatsStorage
    @Inject lateinit var recordTimerStorage: RecordTimerStorage
    @Inject lateinit var notificationChannelHelper: NotificationChannelHelper
    @Inject lateinit var dispatcherProvider: DispatcherProvider
    @Inject lateinit var recordEmitter: RecordEmitter
    @Inject lateinit var localBroadcastManager: LocalBroadcastManager

    /**
     * Created on first show and never cancelled; the same scope serves every later workout.
     */
    private val scope: CoroutineScope by lazy { CoroutineScope(SupervisorJob() + dispatcherProvider.main) }

    /** Updates the notification on each tick of the timer while it is shown. */
    private var updates: Job? = null

    fun onStartWorkout() {
        showNotification()
    }

    fun onRecoverWorkout() {
        showNotification()
    }

    fun onStopWorkout() {
        // Cancelled before the notification is removed, so a later tick cannot post it again.
        updates?.cancel()
        updates = null
        // The stop request reaches the service by local broadcast, while the start goes through
        // startForegroundService.
        localBroadcastManager.sendBroadcast(RecordForegroundNotificationService.createStopIntent(context))
        nativeNotificationManager.cancel(NOTIFICATION_ID)
    }

    /** Removes a notification that a recording left behind when the process died. */
    fun clearOrphanedNotification() {
        // While RecordTimerStorage still marks a recording, the notification stays.
        if (!recordTimerStorage.getIsRecordingWorkout()) {
            nativeNotificationManager.cancel(NOTIFICATION_ID)
        }
    }

    private fun showNotification() {
        try {
            // If starting the service throws, the failure is logged and the tick updates below
            // still start.
            ContextCompat.startForegroundService(
                context,
                RecordForegroundNotificationService.createStartIntent(context, NOTIFICATION_ID, buildNotification())
            )
        } catch (e: Exception) {
            MmfLogger.error(RecordNotificationManager::class.java, "Unable to start the record notification service.", e)
        }
        // The null check stops a recover after a start from adding a second collector;
        // onStopWorkout clears it for the next workout.
        if (updates == null) {
            updates = recordEmitter.durationUpdated.collectLatestIn(scope) {
                nativeNotificationManager.notify(NOTIFICATION_ID, buildNotification())
            }
        }
    }

    private fun buildNotification(): Notification {
        // Whole seconds, truncated: 90,500 ms shows as 90 s.
        val seconds = (recordTimer.totalMsec / 1000L).toInt()
        val distance = recordTimer.recordStatsManager.totalDistanceMeters.toDouble()
        // Falls back to an intent carrying only the package when the app has no launch activity.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: Intent().setPackage(context.packageName)
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across rebuilds; apps
        // targeting Android 12 or later must give a mutability flag such as FLAG_IMMUTABLE.
        val contentIntent = PendingIntent.getActivity(
            context, 0, launch, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // setOnlyAlertOnce keeps each re-post after the first one silent.
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.common_ic_notification)
            .setContentTitle(context.getString(
                if (recordTimer.isPaused) R.string.record_notification_paused else R.string.record_notification_recording
            ))
            .setContentText("${durationFormat.format(seconds)}  ${distanceFormat.format(distance)}")
            .setContentIntent(contentIntent)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setShowWhen(false)
        notificationChannelHelper.setNotificationChannel(builder, CHANNEL_ID)
        return builder.build()
    }

    companion object {
        /**
         * Public so the foreground service, which receives it in the start intent, and
         * clearOrphanedNotification use the same notification.
         */
        const val NOTIFICATION_ID = 8110
        private const val CHANNEL_ID = "record_ongoing_notification_channel"
    }
}
