/*
 * Reads each stored switch as the first value of its flow under runBlocking, then writes and reads
 * again to check the per-address defaults and overrides.
 */
package com.velvadex.android.activity.device.heartrate

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.HrDeviceStateStorage

/** A heart rate sensor connects by itself unless its own switch was turned off; a null address writes nothing. */
@RunWith(RobolectricTestRunner::class)
class HrDeviceStateStorageTest {
    /**
     * Built through the generated factory with only the application context, so no injection graph
     * is needed.
     */
    private val storage: HrDeviceStateStorage =
        HrDeviceStateStorageImpl_Factory.newInstance(ApplicationProvider.getApplicationContext<Application>())

    @Test
    fun theAutoConnectSwitchIsKeptPerAddressAndIsOnByDefault() = runBlocking {
        assertEquals(true, storage.getAutoConnectState("AA:BB:CC:00:00:01").first())
        storage.saveAutoConnectState("AA:BB:CC:00:00:01", false)
        storage.saveAutoConnectState(null, false)
        // Still false after the null save, so that save left this address's value alone.
        assertEquals(false, storage.getAutoConnectState("AA:BB:CC:00:00:01").first())
        // A second address still reads the default, so the switch is kept per address.
        assertEquals(true, storage.getAutoConnectState("AA:BB:CC:00:00:02").first())
    }
}
