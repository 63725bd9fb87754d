/*
 * Checks that DeviceStore persists remembered devices through DeviceSdkDatabaseHelper, so a new
 * store over the same helper reads them back. Remembering an address twice keeps one row with the
 * later values, a device with no address is not stored, and DeleteDeviceTask removes the row.
 * AsyncTask work is redirected to a single-thread executor. drain queues an empty job and waits
 * for it, which on one thread means every job queued earlier has finished.
 */
package unnamed

import androidx.test.core.app.ApplicationProvider
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowPausedAsyncTask

/** The device library's store: a remembered device outlives its store, and forgetting it removes its row. */
@RunWith(RobolectricTestRunner::class)
class DeviceStoreTest {
    private lateinit var background: ExecutorService
    private lateinit var helper: DeviceSdkDatabaseHelper

    @Before
    fun setUp() {
        background = Executors.newSingleThreadExecutor()
        // Sends AsyncTask work to this executor instead of Robolectric's own, so drain can wait on
        // it.
        ShadowPausedAsyncTask.overrideExecutor(background)
        helper = DeviceSdkDatabaseHelper(ApplicationProvider.getApplicationContext())
    }

    @After
    fun tearDown() {
        background.shutdownNow()
    }

    private fun drain() {
        // The five-second cap makes a stuck write fail the test instead of hanging it.
        background.submit {}.get(5, TimeUnit.SECONDS)
    }

    @Test
    fun rememberedDeviceIsReadBackByANewStoreAndForgotten() {
        val store = DeviceStore(helper)
        store.rememberDevice(StoredDevice("Shoe", "AA:BB:CC:DD:EE:01", 2, "SN-1"))
        drain()

        val reopened = DeviceStore(helper)
        // Fills the reopened store's cache from the database before devicesByAddress is read.
        reopened.ensureDeviceCache()
        val device = reopened.devicesByAddress["AA:BB:CC:DD:EE:01"] as StoredDevice
        assertEquals("Shoe", device.name)
        assertEquals(2, device.type)
        assertEquals("SN-1", device.details)

        DeleteDeviceTask(reopened, device.address).execute(device.address)
        drain()
        assertTrue(DeviceStore(helper).loadDevices().isEmpty())
    }

    @Test
    fun rememberingAnAddressAgainReplacesItsRowAndADeviceWithoutAddressIsRefused() {
        val store = DeviceStore(helper)
        store.rememberDevice(StoredDevice("Strap", "AA:BB:CC:DD:EE:02", 2, null))
        store.rememberDevice(StoredDevice("Strap 2", "AA:BB:CC:DD:EE:02", 3, "SN-2"))
        store.rememberDevice(StoredDevice("Nameless", null, 2, null))
        drain()

        val devices = DeviceStore(helper).loadDevices()
        assertEquals(1, devices.size)
        assertEquals("Strap 2", (devices[0] as StoredDevice).name)
        // The first store's in-memory map also holds a single entry for the repeated address and
        // none for the addressless device.
        assertEquals(1, store.devicesByAddress.size)
    }
}
