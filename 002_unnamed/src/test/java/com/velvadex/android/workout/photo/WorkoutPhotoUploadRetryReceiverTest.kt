/*
 * Sends broadcasts straight to the photo upload retry receiver and reads WorkManager's queue,
 * using the worker's class name as the tag. One broadcast carries a workout id, reference key,
 * photo uri and attachment index, and must leave exactly one queued upload. The other carries only
 * the workout id and must queue none. Each test first installs a test WorkManager with a
 * synchronous executor, so the receiver's enqueue lands in it and queries answer at once.
 */
package com.velvadex.android.workout.photo

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.velvadex.android.config.BaseApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The retry action of a failed photo upload's notification: its broadcast reaches the receiver the manifest
 * registers, which the app's graph injects, and the photo's upload is queued again.
 */
@RunWith(RobolectricTestRunner::class)
class WorkoutPhotoUploadRetryReceiverTest {

    /**
     * The Robolectric application, typed as the app's own class; both tests broadcast from it.
     */
    private val app = ApplicationProvider.getApplicationContext<BaseApplication>()

    @Test
    fun theRetryBroadcastQueuesThePhotosUploadAgain() {
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())

        app.sendBroadcast(Intent(app, WorkoutPhotoUploadRetryReceiver::class.java)
            .putExtra("workout_id", "42")
            .putExtra("workout_reference_key", "ref-42")
            .putExtra("uri", "content://photos/7")
            .putExtra("attachment_index", 2))
        // The broadcast is only delivered once the main looper runs, so the receiver hasn't been
        // called before this line.
        shadowOf(Looper.getMainLooper()).idle()

        // single() fails if the receiver queued no upload, or more than one, under the worker's
        // class-name tag.
        val upload = WorkManager.getInstance(app).getWorkInfosByTag(WorkoutPhotoUploadWorker::class.java.name).get().single()
        // It waits for a network.
        assertEquals(WorkInfo.State.ENQUEUED, upload.state)
    }

    @Test
    fun aBroadcastWithoutAPhotoQueuesNothing() {
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())

        // Only the workout id is sent: no uri, reference key or attachment index.
        app.sendBroadcast(Intent(app, WorkoutPhotoUploadRetryReceiver::class.java).putExtra("workout_id", "42"))
        shadowOf(Looper.getMainLooper()).idle()

        // An empty list under the tag shows that no upload work exists at all.
        assertTrue(WorkManager.getInstance(app).getWorkInfosByTag(WorkoutPhotoUploadWorker::class.java.name).get().isEmpty())
    }
}
