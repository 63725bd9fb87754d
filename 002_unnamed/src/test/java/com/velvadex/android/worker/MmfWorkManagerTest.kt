package com.velvadex.android.worker

import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.ua.zenvenix.user.SignedInUserManager
import com.velvadex.android.config.BaseApplication
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start's work goes through WorkManager as the app configures it: its workers are created by
 * the app's WorkerFactory, which the graph injects into the Application, and an upgrade's clearing
 * cancels what is waiting.
 */
@RunWith(RobolectricTestRunner::class)
class MmfWorkManagerTest {

    private val app = ApplicationProvider.getApplicationContext<BaseApplication>()
    private lateinit var workManager: WorkManager
    private lateinit var mmfWorkManager: MmfWorkManager

    @Before
    fun setUp() {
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
