/*
 * Drives a lifetime stats read through the mock BLE hub from end to end. BLE-only mode puts the
 * device manager on the hub, and a LifetimeStatsConfig is written into the hub's shared state
 * before the pod's connection exists. The pod's GATT context is then given a readable stats
 * characteristic. Once the connection reports state 2, a read request is queued on the connection,
 * and its bytes are parsed by AtlasLifeStats to check what the pod answered.
 */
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
import com.ua.dalnelia.ble.BleConnectionCallback
import com.ua.dalnelia.ble.BleDevice
import com.ua.dalnelia.ble.BleUtil
import com.ua.qualevel.deviceinfo.AtlasLifeStats
import com.ua.dalnelia.exception.DeviceCallbackException
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.UUID

/** A mock pod's lifetime stats set-up answers the pod's lifetime stats read on the mock BLE hub. */
@RunWith(RobolectricTestRunner::class)
class MockPodConfiguratorTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun aLifetimeStatsSetUpWaitingForItsPodAnswersTheStatsRead() {
        // Grants the Bluetooth permissions, reports LE support and enables the shadow adapter, so
        // the manager is built with Bluetooth available.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        BleUtil.getAdapter(app)!!.enable()
        val manager = DeviceManagerBuilder(app).build()
        manager.toggleBleOnlyMode(true)
        // The cast relies on BLE-only mode having been switched on just above.
        val hub = (manager.bleAdapter as BleConnectionManager).bleHub

        // Written before the pod's connection registers: it waits for the pod, then sets the answer.
        val stats = LifetimeStatsConfig()
        stats.loadFromMap(mapOf("deviceAddress" to "00:00:00:00:00:03", "lifetimeSteps" to 12345, "activeTime" to 600))
        stats.writeServices(hub.stateHolder, hub.pendingPair)

        val device = BleDevice(BleUtil.getAdapter(app)!!.getRemoteDevice("00:00:00:00:00:03"), "pod", 2)
        val context = (manager.bleAdapter as BleConnectionManager).createGattWrapper(device, app) as ServiceContext
        val statsUuid = AtlasCharacteristic.ATLAS_V2_LIFETIME_STATS.uuid
        // Gives the pod's context a primary service holding the stats characteristic marked
        // readable, which is the characteristic the read request below targets.
        context.serviceBehavior.services.add(BluetoothGattService(UuidUtils.fromShortId(0x4000), BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
            addCharacteristic(BluetoothGattCharacteristic(statsUuid, BluetoothGattCharacteristic.PROPERTY_READ, 0))
        })
        // -1 means no status has arrived yet, and awaitUntil keeps polling until the callback
        // overwrites it.
        var state = -1
        val connection = manager.connect(device, ConnectStrategy.DEFAULT, object : DeviceCallback {
            override fun onStatusChanged(connection: DeviceConnection?, newState: Int, exception: DeviceCallbackException?) { state = newState }
            override fun onFeaturesDiscovered(connection: DeviceConnection?, exception: DeviceCallbackException?) {}
        }, 0L) as BleDeviceConnection
        awaitUntil { state == 2 }

        var read: ByteArray? = null
        var readStatus = -1
        // The read is queued on the connection, and the callback keeps both the bytes and the
        // status; 0 is the GATT success status asserted below.
        connection.enqueueAction(ControlPointReadRequest.create(statsUuid, 3000L, object : BleConnectionCallback() {
            override fun onRead(uuid: UUID, data: ByteArray?, status: Int) { read = data; readStatus = status }
        }, 2))
        awaitUntil { readStatus != -1 }

        // What the app's reader takes from it: the pod keeps half the steps (12345 -> 6172, read back doubled), the
        // active time given, the default workout time.
        assertEquals(0, readStatus)
        val lifeStats = AtlasLifeStats(read!!)
        assertEquals(12344, lifeStats.lifetimeSteps)
        assertEquals(600, lifeStats.lifetimeActiveTime)
        assertEquals(40000, lifeStats.lifetimeWorkoutTime)
    }

    /**
     * Polls up to 1000 times, running pending main-looper tasks and then sleeping 10 ms, so a
     * condition set from another thread gets roughly ten seconds before the test fails.
     */
    private fun awaitUntil(done: () -> Boolean) {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }
}
