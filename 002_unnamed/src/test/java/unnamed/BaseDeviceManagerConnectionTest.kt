/*
 * Each test enables the shadow Bluetooth adapter with the needed permissions and LE support, wraps
 * an LE device in a plain BleDevice, and connects it through a freshly built device manager. The
 * test plays the link's side through the Bluetooth shadows. It idles so the GATT is opened, adds
 * an OAD service to the shadow GATT, then simulates the connected change and idles again so
 * discovery finishes. One shared callback records each reported state with its exception code, so
 * a test can assert the exact order of reports and their causes.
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
import com.ua.dalnelia.ble.BleDevice
import com.ua.dalnelia.ble.BleUtil
import com.ua.dalnelia.exception.DeviceCallbackException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.UUID

/** The device manager connects to a device's GATT, discovers its services, and hears the link drop. */
@RunWith(RobolectricTestRunner::class)
class BaseDeviceManagerConnectionTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Each pair holds the reported state and the exception's code, or null when no exception came.
     */
    private val heard = mutableListOf<Pair<Int, Int?>>()
    private val callback = object : DeviceCallback {
        override fun onStatusChanged(connection: DeviceConnection?, state: Int, exception: DeviceCallbackException?) {
            heard.add(state to exception?.code)
        }

        override fun onFeaturesDiscovered(connection: DeviceConnection?, exception: DeviceCallbackException?) {}
    }
    private lateinit var bluetoothDevice: BluetoothDevice

    @Before
    fun bluetoothOn() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        val adapter = BleUtil.getAdapter(app)!!
        adapter.enable()
        bluetoothDevice = adapter.getRemoteDevice("00:11:22:33:AA:BB")
        shadowOf(bluetoothDevice).setType(BluetoothDevice.DEVICE_TYPE_LE)
        shadowOf(bluetoothDevice).setName("Sensor")
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun connectDiscoversServicesThenReportsConnectedAndTheDrop() {
        val manager = DeviceManagerBuilder(app).build()
        val device = BleDevice(bluetoothDevice)

        val connection = manager.connect(device, ConnectStrategy.DEFAULT, callback, 0L)
        idle()
        // single() proves that connect opened exactly one GATT before any connected change.
        val gatt = shadowOf(bluetoothDevice).bluetoothGatts.single()
        val oad = BluetoothGattService(GattServiceUuid.OAD.uuid, BluetoothGattService.SERVICE_TYPE_PRIMARY)
        oad.addCharacteristic(BluetoothGattCharacteristic(UUID.fromString("f000ffc1-0451-4000-b000-000000000000"), 0, 0))
        shadowOf(gatt).addDiscoverableService(oad)

        shadowOf(bluetoothDevice).simulateGattConnectionChange(0, BluetoothProfile.STATE_CONNECTED)
        idle()

        // Connected is told only once the services are known.
        assertEquals(listOf(2 to null), heard)
        assertTrue(connection.isConnected)
        // The handler can be found only because discovery saw the OAD service added above.
        assertNotNull(connection.getHandler(OadServiceHandler::class.java))
        assertEquals(listOf(device), manager.getConnectedDevices(BleDevice::class.java))

        // Out of range (status 8): the callback hears the drop with its status, and the GATT is closed.
        shadowOf(bluetoothDevice).simulateGattConnectionChange(8, BluetoothProfile.STATE_DISCONNECTED)
        idle()
        // State 0 is the value of BluetoothProfile.STATE_DISCONNECTED, and the code is the status
        // 8 that was passed to the shadow.
        assertEquals(listOf(2 to null, 0 to 8), heard)
        assertFalse(connection.isConnected)
        assertFalse(connection.gattWrapper.hasGatt())
        // The manager also drops the device from its connected list.
        assertTrue(manager.getConnectedDevices(BleDevice::class.java).isEmpty())
    }

    @Test
    fun aSecondConnectToAConnectedDeviceReusesItsConnection() {
        val manager = DeviceManagerBuilder(app).build()
        val device = BleDevice(bluetoothDevice)
        val first = manager.connect(device, ConnectStrategy.DEFAULT, callback, 0L)
        idle()
        shadowOf(shadowOf(bluetoothDevice).bluetoothGatts.single()).addDiscoverableService(
            BluetoothGattService(GattServiceUuid.OAD.uuid, BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
                addCharacteristic(BluetoothGattCharacteristic(UUID.randomUUID(), 0, 0))
            })
        shadowOf(bluetoothDevice).simulateGattConnectionChange(0, BluetoothProfile.STATE_CONNECTED)
        idle()
        // Cleared so the assertions below count only what the second connect reports.
        heard.clear()

        // A new BleDevice around the same BluetoothDevice still maps to the first connection, so
        // the match is not made by wrapper identity.
        val second = manager.connect(BleDevice(bluetoothDevice), ConnectStrategy.DEFAULT, callback, 0L)
        idle()

        assertSame(first, second)
        // The second caller is told it is connected at once, with no exception.
        assertEquals(listOf(2 to null), heard)
        // There is still only one GATT, so no second GATT was opened.
        assertEquals(1, shadowOf(bluetoothDevice).bluetoothGatts.size)
    }
}
