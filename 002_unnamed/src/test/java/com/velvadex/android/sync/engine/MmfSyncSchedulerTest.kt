/*
 * Builds the app's sync chain with a fake engine delegate and a fake auth provider, drives it
 * through Robolectric's main looper, and checks which ops ran and what reached the listener. setUp
 * creates the emitter, the consumer, the engine and the scheduler in that order, then registers a
 * listener that appends to finished. Each test fills ops before it calls startSync or
 * scheduleSync, then calls idle so that queued main-thread work, the engine's thread and the
 * hand-back all finish before it asserts. The lists, the ops map and loggedIn are shared by the
 * fakes and the assertions. JUnit creates a fresh instance for each test, so each test starts with
 * them empty.
 */
package com.velvadex.android.sync.engine

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.fennora.sync.engine.SyncContext
import com.fennora.sync.engine.SyncEngineConstants
import com.fennora.sync.engine.SyncEngineDelegate
import com.fennora.sync.engine.SyncEngineImpl
import com.fennora.sync.engine.SyncEnqueuedInfo
import com.fennora.sync.engine.SyncException
import com.fennora.sync.engine.SyncFailedInfo
import com.fennora.sync.engine.SyncFinishedInfo
import com.fennora.sync.engine.SyncOp
import com.fennora.sync.engine.SyncProgressInfo
import com.fennora.sync.engine.SyncStartedInfo
import com.velvadex.android.dataconsumer.consumers.SyncDataConsumer
import com.velvadex.android.dataconsumer.consumers.SyncDataListener
import io.uacf.core.auth.UacfAuthProvider
import java.time.Duration
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.DispatcherProvider

/**
 * A sync request goes as the app joins it: SyncDataEmitter.startSync, SyncDataConsumer, MmfSyncScheduler with
 * MmfSyncSchedulerDelegate, SyncEngineImpl running the group's ops, and the ForegroundSyncEngineCallback handing the
 * finished sync back through SyncDataEmitter to the listeners. The group's ops are handed in (the app's engine
 * delegate waits for its ops' SDKs). The scheduler's package is instrumented so that its System.currentTimeMillis is the
 * main looper's clock.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.fennora.sync.engine"])
class MmfSyncSchedulerTest {
    /**
     * Each dispatcher is the real coroutine one, so work sent to main waits in the Robolectric
     * main looper until idle runs it.
     */
    private val dispatchers = object : DispatcherProvider {
        override val main = Dispatchers.Main
        override val io = Dispatchers.IO
        override val default = Dispatchers.Default
    }
    /**
     * Synchronized because ops append to it from the engine's thread while the test thread reads
     * it. It keeps op names in the order the ops ran.
     */
    private val ran: MutableList<String> = Collections.synchronizedList(mutableListOf())
    /**
     * Appended by the delegate's onSyncFailed, which may be called off the test thread.
     */
    private val failed: MutableList<SyncFailedInfo<MmfSyncGroup>> = Collections.synchronizedList(mutableListOf())
    /**
     * A plain list is enough because only the registered listener appends to it, and idle delivers
     * that on the main looper.
     */
    private val finished = mutableListOf<SyncFinishedInfo<MmfSyncGroup>>()
    /**
     * getSyncOpsForType answers from this map, so a group with no entry runs no ops.
     */
    private val ops = mutableMapOf<MmfSyncGroup, List<SyncOp>>()
    /**
     * isValidLoginSession reads this on each check, so a test can change the login state between
     * requests.
     */
    private var loggedIn = true

    private lateinit var emitter: SyncDataEmitter
    private lateinit var engine: SyncEngineImpl<MmfSyncGroup>

    /**
     * The name is recorded before the throw, so a failing op still shows up in ran. Without an
     * error the op completes.
     */
    private fun op(name: String, error: Exception? = null) = SyncOp { _: SyncContext, _: SyncOp.Progress ->
        ran += name
        if (error != null) throw error
        SyncOp.Result.completed()
    }

    @Before
    fun setUp() {
        // Only onSyncFailed records anything. Finished syncs are observed through the listener
        // instead of this delegate.
        val engineDelegate = object : SyncEngineDelegate<MmfSyncGroup> {
            override fun onSyncEnqueued(syncEnqueuedInfo: SyncEnqueuedInfo<MmfSyncGroup>) {}
            override fun getSyncOpsForType(syncGroup: MmfSyncGroup) = ops[syncGroup] ?: emptyList()
            override fun onSyncStarted(syncStartedInfo: SyncStartedInfo<MmfSyncGroup>) {}
            override fun onSyncProgress(syncProgressInfo: SyncProgressInfo<MmfSyncGroup>) {}
            override fun onSyncFinished(syncFinishedInfo: SyncFinishedInfo<MmfSyncGroup>) {}
            override fun onSyncFailed(syncFailedInfo: SyncFailedInfo<MmfSyncGroup>) { failed += syncFailedInfo }
        }
        val auth = object : UacfAuthProvider {
            override fun getAccessToken() = "token"
            override fun getClientToken() = "client"
            override fun getDomainUserId() = "7"
            override fun getLongUacfUserId() = 7L
            override fun getUacfUserId() = "7"
            override fun isValidLoginSession() = loggedIn
        }
        emitter = SyncDataEmitter(dispatchers)
        val consumer = SyncDataConsumer(dispatchers, emitter)
        engine = SyncEngineImpl(ApplicationProvider.getApplicationContext(), engineDelegate)
        // The scheduler is not kept anywhere. It takes part only through what its constructor
        // links up with the delegate and the consumer.
        MmfSyncScheduler(MmfSyncSchedulerDelegate(engine, auth), consumer)
        consumer.register(object : SyncDataListener() {
            override fun mmfGroupSyncFinished(syncFinishedInfo: SyncFinishedInfo<MmfSyncGroup>) {
                finished += syncFinishedInfo
            }
        })
        // Flushes any main-thread work from registration so that a test starts from an empty
        // queue.
        idle()
    }

    /** Runs the main thread's queue, waits for the engine's thread, then delivers what it handed back. */
    private fun idle(time: Duration = Duration.ZERO) {
        // Advancing the looper clock also advances the scheduler's System.currentTimeMillis, so
        // delayed syncs fall due here.
        shadowOf(Looper.getMainLooper()).idleFor(time)
        var waits = 0
        // Polls at most 1000 times with 5 ms pauses, about 5 s. After that it moves on silently,
        // so a stuck engine shows up as failed assertions, not as a hang.
        while (!engine.isIdle && waits++ < 1000) Thread.sleep(5)
        // The second idle delivers whatever the engine posted back to the main thread while the
        // loop waited.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun enqueuedGroupRunsItsOpsAndTheFinishReachesTheListeners() {
        // This group is never requested. Both lists contain an op named rollouts, so only the
        // exact three-entry result below shows that this op did not run as well.
        ops[MmfSyncGroup.ROLLOUT_VARIANTS] = listOf(op("rollouts"))
        ops[MmfSyncGroup.FOREGROUND] = listOf(op("items"), op("events"), op("rollouts"))

        // ENQUEUE does not wait for a quiet time, so an idle of zero duration is enough for the
        // run.
        emitter.startSync(listOf(MmfSyncGroup.FOREGROUND), ForegroundSyncEngineCallback(emitter), StartSyncType.ENQUEUE)
        idle()

        assertEquals(listOf("items", "events", "rollouts"), ran)
        assertEquals(1, finished.size)
        assertEquals(MmfSyncGroup.FOREGROUND, finished[0].syncType)
        assertTrue(finished[0].isSuccessful)
        assertEquals(SyncEngineConstants.ResultCodes.OK, finished[0].statusCode)
    }

    @Test
    fun failingOpEndsTheSyncUnsuccessfulButTheOpsAfterItStillRun() {
        // The exception carries AuthenticationFailed as its code. The finish info is expected to
        // report that same code and object.
        val authFailure = SyncException(SyncEngineConstants.ResultCodes.AuthenticationFailed, "401")
        ops[MmfSyncGroup.STARTUP_LOGGED_IN] = listOf(op("migrate", authFailure), op("rollouts"))

        emitter.startSync(listOf(MmfSyncGroup.STARTUP_LOGGED_IN), ForegroundSyncEngineCallback(emitter), StartSyncType.ENQUEUE)
        idle()

        // Both names must appear: the op after the throwing one still runs in the same sync.
        assertEquals(listOf("migrate", "rollouts"), ran)
        assertFalse(finished.single().isSuccessful)
        assertEquals(SyncEngineConstants.ResultCodes.AuthenticationFailed, finished.single().statusCode)
        assertEquals(authFailure, finished.single().lastError)
        // The same exception instance reaches both the listener's finish info and the engine
        // delegate's onSyncFailed.
        assertEquals(authFailure, failed.single().exception)
    }

    @Test
    fun debouncedRequestsRunOnceAfterTheQuietTimeAndWaitForALoginSession() {
        ops[MmfSyncGroup.FOREGROUND] = listOf(op("items"))
        loggedIn = false

        emitter.startSync(listOf(MmfSyncGroup.FOREGROUND), null, StartSyncType.DEBOUNCE)
        // 3 s go by with no login session, so nothing runs. The final single entry shows that this
        // request also never leads to a run of its own later.
        idle(Duration.ofSeconds(3))
        assertEquals(emptyList<String>(), ran)

        loggedIn = true
        // The timeline goes: this request at 3 s, the next at 5 s, nothing by 7 s, then one run by
        // 8 s. So the quiet time restarts at each request: 5 + 3 = 8. Without the restart, the
        // request at 3 s would already have run at 6 s.
        emitter.startSync(listOf(MmfSyncGroup.FOREGROUND), null, StartSyncType.DEBOUNCE)
        idle(Duration.ofSeconds(2))
        emitter.startSync(listOf(MmfSyncGroup.FOREGROUND), null, StartSyncType.DEBOUNCE)
        idle(Duration.ofSeconds(2))
        assertEquals(emptyList<String>(), ran)
        idle(Duration.ofSeconds(1))
        assertEquals(listOf("items"), ran)
    }

    @Test
    fun periodicSyncRunsTheDefaultGroupEveryFifteenMinutes() {
        ops[MmfSyncGroup.FOREGROUND] = listOf(op("items"))

        // Two requests in a row still produce one run. The assertion below expects exactly one
        // entry after 3 s.
        emitter.scheduleSync()
        emitter.scheduleSync()
        idle(Duration.ofSeconds(3))
        assertEquals(listOf("items"), ran)

        // The next falls due fifteen minutes after that sync ran, and runs after the quiet time.
        idle(Duration.ofMinutes(14))
        // 3 s + 14 min have passed, which is short of the next due time.
        assertEquals(1, ran.size)
        // The total is now 15 min 6 s. The sync ran at about 3 s, so the next is due at 15 min 3 s
        // and runs after a further 3 s of quiet time, at 15 min 6 s.
        idle(Duration.ofMinutes(1).plusSeconds(3))
        assertEquals(2, ran.size)
    }
}
