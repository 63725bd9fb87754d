/*
 * Shows a notification for a failed photo upload whose action button re-enqueues that single
 * photo. showRetryNotification packs the workout id, reference key, URI and attachment index into
 * a broadcast for WorkoutPhotoUploadRetryReceiver. That receiver reads the values back under the
 * same extra keys and calls retry, which passes them to the scheduler.
 */
package com.velvadex.android.workout.photo

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.core.app.NotificationCompat

import com.velvadex.android.R
import com.velvadex.android.messaging.NotificationChannelHelper

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton


@Singleton
class WorkoutPhotoUploadRetryNotificationHelper @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val notificationManager: NotificationManager,
    private val notificationChannelHelper: NotificationChannelHelper,
    private val scheduler: WorkoutPhotoUploadScheduler
) {

    /**
     * Enqueues only this one upload, without reorder or composition work.
     */
    fun retry(workoutId: String, referenceKey: String?, uri: Uri, attachmentIndex: Int) {
        scheduler.enqueueSingle(workoutId, referenceKey, uri, attachmentIndex)
    }

    fun showRetryNotification(
        workoutId: String,
        referenceKey: String?,
        uri: Uri,
        attachmentIndex: Int
    ) {
        // These extra keys must stay identical to the ones WorkoutPhotoUploadRetryReceiver reads,
        // or the retry is silently dropped.
        val intent = Intent(appContext, WorkoutPhotoUploadRetryReceiver::class.java).apply {
            putExtra("workout_id", workoutId)
            putExtra("workout_reference_key", referenceKey)
            putExtra("uri", uri.toString())
            putExtra("attachment_index", attachmentIndex)
        }
        // The request code is uri.hashCode(), so each URI gets its own PendingIntent.
        // FLAG_UPDATE_CURRENT refreshes the extras when the same URI fails again. Two URIs with
        // equal hashes would share one PendingIntent.
        val pendingIntent = PendingIntent.getBroadcast(
            appContext,
            uri.hashCode(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val builder = NotificationCompat.Builder(appContext, "miscellaneous_notification_channel")
            .setSmallIcon(R.drawable.common_ic_notification)
            .setContentTitle(appContext.getString(R.string.error_image_upload))
            .setAutoCancel(true)
            .setContentText(appContext.getString(R.string.upload_retry))
            .setChannelId("miscellaneous_notification_channel")
            .addAction(0, appContext.getString(R.string.upload_retry), pendingIntent)

        // The helper is given the same channel id that was set on the builder.
        notificationChannelHelper.setNotificationChannel(
            builder,
            "miscellaneous_notification_channel"
        )

        // The tag and id 5 are fixed, so each call replaces any earlier retry notification. Only
        // the most recent failed photo stays offered for retry.
        notificationManager.notify(
            "miscellaneous_notification_channel",
            5,
            builder.build()
        )
    }
}
