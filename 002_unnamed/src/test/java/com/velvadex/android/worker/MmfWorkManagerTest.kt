package com.velvadex.android.worker

import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.ua.zenvenix.user.SignedInUserManager
import com.velvadex.android.analytics.queue.AmplitudeEventUploader
import com.velvadex.android.analytics.queue.PendingAmplitudeEventFlusher
import com.velvadex.android.analytics.queue.PendingAmplitudeEventStore
import com.velvadex.android.config.AppConfig
import com.velvadex.android.config.BaseApplication
import com.velvadex.android.config.UacfSdkConfig
import com.velvadex.android.config.environment.EnvironmentAlignmentHelper
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AmplitudeQueueFlushWorkerAssistedFactory
import unnamed.WorkerAssistedFactory
import unnamed.WorkerFactory

/**
 * The start's work goes through WorkManager as the app configures it: its workers are created by
 * the app's WorkerFactory, and an upgrade's clearing cancels what is waiting.
 */
@RunWith(RobolectricTestRunner::class)
class MmfWorkManagerTest {

    private val app = ApplicationProvider.getApplicationContext<BaseApplication>()
    private lateinit var workManager: WorkManager
    private lateinit var mmfWorkManager: MmfWorkManager

    @Before
    fun setUp() {
        // The flush worker's assisted factory, over its Dagger factory, as the graph binds it.
        val flusher = PendingAmplitudeEventFlusher(PendingAmplitudeEventStore(app), AmplitudeEventUploader(), AppConfig(),
                UacfSdkConfig(app, null, null, EnvironmentAlignmentHelper(), null))
        val flushFactory = Provider<WorkerAssistedFactory<out ListenableWorker>> {
            AmplitudeQueueFlushWorkerAssistedFactory(AmplitudeQueueFlushWorker_Factory.create { flusher })
        }
        app.workerFactory = WorkerFactory(mapOf(AmplitudeQueueFlushWorker::class.java.name to flushFactory))

        val configuration = Configuration.Builder()
                .setWorkerFactory(app.workManagerConfiguration.workerFactory)
                .setExecutor(SynchronousExecutor())
                .build()
        WorkManagerTestInitHelper.initializeTestWorkManager(app, configuration)
        workManager = WorkManager.getInstance(app)
        mmfWorkManager = MmfWorkManager_Factory.create({ app }, { SignedInUserManager { null } }).get()
    }

    @Test
    fun theStartUpWorkRunsThroughTheAppsWorkerFactoryOnceOnline() {
        mmfWorkManager.enqueueStartUpWork()

        val waiting = workManager.getWorkInfosForUniqueWork("amplitude_queue_flush").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, waiting.state)

        WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(waiting.id)
        // WorkManager's own factory cannot create the worker (it takes the flusher): it ran.
        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(waiting.id).get()!!.state)
    }

    @Test
    fun clearingAllWorkersCancelsTheWaitingWork() {
        mmfWorkManager.enqueueStartUpWork()

        mmfWorkManager.clearAllWorkers()

        val cleared = workManager.getWorkInfosForUniqueWork("amplitude_queue_flush").get().single()
        assertEquals(WorkInfo.State.CANCELLED, cleared.state)
    }
}
