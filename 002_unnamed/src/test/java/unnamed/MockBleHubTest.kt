package unnamed

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.content.pm.PackageManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.ua.dalnelia.DeviceCallback
import com.ua.dalnelia.DeviceConnection
import com.ua.dalnelia.DiscoveryResult
import com.ua.dalnelia.ScanFailure
import com.ua.dalnelia.ble.BleUtil
import com.ua.dalnelia.exception.DeviceCallbackException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.UUID

/** BLE-only mode puts the device manager on the mock BLE hub: a mocked shoe pod is found and connected. */
@RunWith(RobolectricTestRunner::class)
class MockBleHubTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val found = mutableListOf<DiscoveryResult>()
    private val states = mutableListOf<Int>()
    private val scanListener = object : ScanListener {
        override fun onDeviceDiscovered(discoveryResult: DiscoveryResult) { found.add(discoveryResult) }
        override fun onDeviceUpdated(discoveryResult: DiscoveryResult) {}
        override fun onScanFailed(scanFailure: ScanFailure) {}
        override fun onScanStarted() {}
        override fun onScanStopped() {}
    }
    private val callback = object : DeviceCallback {
        override fun onStatusChanged(connection: DeviceConnection?, state: Int, exception: DeviceCallbackException?) { states.add(state) }
        override fun onFeaturesDiscovered(connection: DeviceConnection?, exception: DeviceCallbackException?) {}
    }

    @Before
    fun bluetoothOn() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        BleUtil.getAdapter(app)!!.enable()
    }

    /** The hub answers GATT calls on its own thread; the connection reports on the main looper. */
    private fun awaitUntil(done: () -> Boolean) {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }

    @Test
    fun aMockedPodSetUpBeforeTheScanIsFoundAndConnectsThroughTheHub() {
        val manager = DeviceManagerBuilder(app).build()
        manager.toggleBleOnlyMode(true)
        val adapter = manager.bleAdapter as BleConnectionManager

        // The debug tool's set-up is written before any scan session exists: it waits for the session.
        val pod = DeviceConfig()
        pod.loadFromMap(mapOf("deviceAddress" to "00:00:00:00:00:07", "atlasVersion" to 3, "rssi" to -60))
        pod.writeServices(adapter.bleHub.stateHolder, adapter.bleHub.pendingPair)

        assertTrue(manager.startScan(null, scanListener, 5000L, 0, null))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

        val result = found.single()
        assertEquals("00:00:00:00:00:07", result.device.address)
        assertEquals("000007", result.device.name)
        assertEquals(-60, result.rssi)

        // The pod's GATT is the hub's context for its address; it serves one service.
        val context = adapter.createGattWrapper(result.device as com.ua.dalnelia.ble.BleDevice, app) as ServiceContext
        context.serviceBehavior.services.add(BluetoothGattService(GattServiceUuid.OAD.uuid, BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
            addCharacteristic(BluetoothGattCharacteristic(UUID.randomUUID(), 0, 0))
        })
        val connection = manager.connect(result.device, ConnectStrategy.DEFAULT, callback, 0L)
        awaitUntil { states.isNotEmpty() }

        assertEquals(listOf(2), states)
        assertTrue(connection.isConnected)
        assertSame(context, connection.gattWrapper)

        // Leaving BLE-only mode gives back the platform adapter; the open connection keeps the hub's GATT.
        manager.toggleBleOnlyMode(false)
        assertFalse(manager.bleAdapter is BleConnectionManager)
        assertSame(context, connection.gattWrapper)
    }

    @Test
    fun theHubIsMadeOnceAndScansNothingWithoutAMockedPod() {
        val manager = DeviceManagerBuilder(app).build()
        manager.toggleBleOnlyMode(true)
        val adapter = manager.bleAdapter
        manager.toggleBleOnlyMode(true)
        assertSame(adapter, manager.bleAdapter)

        // No pod set up: the session's default state answers false, so no scan runs and nothing is found.
        assertFalse(manager.startScan(null, scanListener, 5000L, 0, null))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(found.isEmpty())

        // A notification for a characteristic the pod has no behaviour for is refused.
        val context = (adapter as BleConnectionManager).createGattWrapper(
            com.ua.dalnelia.ble.BleDevice(BleUtil.getAdapter(app)!!.getRemoteDevice("00:00:00:00:00:01"), "pod", 2), app) as ServiceContext
        assertFalse(context.setCharacteristicNotification(BluetoothGattCharacteristic(UUID.randomUUID(), 0, 0), true))
    }
}
