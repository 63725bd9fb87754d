/*
 * Receives the retry button's broadcast, reads the upload details from its extras and passes them
 * to the helper to re-enqueue.
 */
package com.velvadex.android.workout.photo

import android.content.Context
import android.content.Intent
import android.net.Uri

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import unnamed.HiltBroadcastReceiverBase

@AndroidEntryPoint
class WorkoutPhotoUploadRetryReceiver : HiltBroadcastReceiverBase() {

    @Inject
    lateinit var retryNotificationHelper: WorkoutPhotoUploadRetryNotificationHelper

    override fun onReceiveSafe(context: Context, intent: Intent?) {
        // A missing workout id or URI drops the broadcast without action. A missing attachment
        // index defaults to 0.
        val workoutId = intent?.getStringExtra("workout_id") ?: return
        val workoutReferenceKey = intent.getStringExtra("workout_reference_key")
        val uri = intent.getStringExtra("uri")?.let(Uri::parse) ?: return
        val attachmentIndex = intent.getIntExtra("attachment_index", 0)
        retryNotificationHelper.retry(workoutId, workoutReferenceKey, uri, attachmentIndex)
    }
}
