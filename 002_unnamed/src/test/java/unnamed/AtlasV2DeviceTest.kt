/*
 * Grants the Bluetooth permissions, enables the shadow adapter and makes an LE device named like a
 * shoe pod, then connects it as an AtlasV2Device through a freshly built device manager. The
 * shadow GATT gets an OAD service before the connected change is simulated. The main looper is
 * idled after each step so connect and discovery run. The test then checks the status reports, the
 * connection state, and which device class the manager lists the pod under.
 */
package unnamed

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import android.content.pm.PackageManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.ua.dalnelia.DeviceCallback
import com.ua.dalnelia.DeviceConnection
import com.ua.dalnelia.ble.BleUtil
import com.ua.dalnelia.exception.DeviceCallbackException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.UUID

/** A scanned shoe pod, made an AtlasV2Device, connects through the device manager and is found as the connected shoe. */
@RunWith(RobolectricTestRunner::class)
class AtlasV2DeviceTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun aShoePodConnectsAndIsFoundAsTheConnectedShoe() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        val adapter = BleUtil.getAdapter(app)!!
        adapter.enable()
        val pod = adapter.getRemoteDevice("00:11:22:33:AA:CC")
        shadowOf(pod).setType(BluetoothDevice.DEVICE_TYPE_LE)
        shadowOf(pod).setName("UA Footpod 1234")
        val states = mutableListOf<Int>()
        // Records each state the manager reports, so the test can check that the connected report
        // came exactly once.
        val callback = object : DeviceCallback {
            override fun onStatusChanged(connection: DeviceConnection?, state: Int, exception: DeviceCallbackException?) {
                states.add(state)
            }

            override fun onFeaturesDiscovered(connection: DeviceConnection?, exception: DeviceCallbackException?) {}
        }
        val manager = DeviceManagerBuilder(app).build()
        val shoe = AtlasV2Device(pod)

        val connection = manager.connect(shoe, ConnectStrategy.DEFAULT, callback, 0L)
        shadowOf(Looper.getMainLooper()).idle()
        // Added after the first idle, once the shadow has recorded the GATT, and before the
        // connected change, so discovery finds a service.
        shadowOf(shadowOf(pod).bluetoothGatts.single()).addDiscoverableService(
            BluetoothGattService(GattServiceUuid.OAD.uuid, BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
                addCharacteristic(BluetoothGattCharacteristic(UUID.randomUUID(), 0, 0))
            })
        shadowOf(pod).simulateGattConnectionChange(0, BluetoothProfile.STATE_CONNECTED)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(connection.isConnected)
        // There is one report, state 2, which is the value of BluetoothProfile.STATE_CONNECTED,
        // and no intermediate state is reported.
        assertEquals(listOf(2), states)
        // The wrapper's connectedAtlas asks for AtlasV2Device first, then AtlasV2FallbackDevice.
        assertEquals(listOf(shoe), manager.getConnectedDevices(AtlasV2Device::class.java))
        // The lookup goes by class, and the pod was connected as an AtlasV2Device, so the fallback
        // class matches nothing.
        assertTrue(manager.getConnectedDevices(AtlasV2FallbackDevice::class.java).isEmpty())
    }
}
