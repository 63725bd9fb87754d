/*
 * Builds SHealthConnectManager by hand with the emitter, the context and real dispatchers, runs
 * init in a Robolectric environment without Samsung Health installed, and checks the failed
 * connection event. A collector on the main looper gathers each connection event so that the test
 * can require exactly one. Afterwards the manager must report that it is not connected and that
 * sync is disabled.
 */
package com.velvadex.android.sync.shealth

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.samsung.android.sdk.healthdata.HealthConnectionErrorResult
import com.velvadex.android.sync.shealth.data.SHealthDataEmitter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.DispatcherProvider

/**
 * The app's start-up connection to Samsung Health, on a phone without the Samsung Health app: the failed connection
 * is reported through SHealthDataEmitter, the manager stays disconnected and sync to Samsung Health stays off.
 */
@RunWith(RobolectricTestRunner::class)
class SHealthConnectManagerTest {
    @Test
    fun startUpWithoutSamsungHealthReportsTheFailedConnectionAndKeepsSyncOff() {
        val emitter = SHealthDataEmitter()
        // The fields are set before init, which uses them to connect and to report the result.
        val manager = SHealthConnectManager().apply {
            appContext = ApplicationProvider.getApplicationContext()
            sHealthDataEmitter = emitter
            dispatcherProvider = object : DispatcherProvider {
                override val main = Dispatchers.Main
                override val io = Dispatchers.IO
                override val default = Dispatchers.Default
            }
        }
        val connections = mutableListOf<SHealthDataEmitter.Connection>()
        val scope = CoroutineScope(Dispatchers.Main)
        // The collector starts, and the looper is idled, before init. This way the single failure
        // event is already being collected when it arrives.
        scope.launch { emitter.sHealthConnected.collect { connections += it } }
        shadowOf(Looper.getMainLooper()).idle()

        manager.init()
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one event is expected, so a retry or a second report would fail the test.
        assertEquals(1, connections.size)
        assertFalse(connections[0].connected)
        assertEquals(HealthConnectionErrorResult.PLATFORM_NOT_INSTALLED, connections[0].error?.errorCode)
        assertFalse(manager.isConnected)
        assertFalse(manager.isSyncEnabled())
        // Cancels the collector, which would otherwise keep the flow collection alive past the
        // test.
        scope.cancel()
    }
}
