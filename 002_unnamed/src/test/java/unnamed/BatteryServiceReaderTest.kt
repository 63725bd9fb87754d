/*
 * Exercises the battery-level feature of a connected shoe pod through Robolectric's Bluetooth
 * shadows. connectPod grants the Bluetooth permissions and turns on the LE feature, then enables
 * the shadow adapter and connects an AtlasV2Device through a freshly built device manager. It then
 * registers one discoverable GATT service holding the given characteristics and simulates the link
 * coming up. Only after that is getFeature asked for BatteryServiceFeature. One test reads a fixed
 * level through the feature; the other shows that no feature is offered when the Battery Level
 * characteristic is absent.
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
import com.ua.dalnelia.ble.BleUtil
import com.ua.dalnelia.core.features.battery.BatteryMeasurement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.UUID

/**
 * A shoe pod's battery level (the shoe set-up's and the auto-detect gear lookup's battery read): the pod's connection
 * offers its battery service once discovery found the Battery Level characteristic, and the read gives the percent.
 */
@RunWith(RobolectricTestRunner::class)
class BatteryServiceReaderTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    private fun connectPod(vararg characteristics: BluetoothGattCharacteristic): AtlasDeviceConnection {
        // The grants and the LE feature flag are set before BleUtil.getAdapter, whose result the
        // !! requires to be non-null.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        val adapter = BleUtil.getAdapter(app)!!
        adapter.enable()
        val bluetoothDevice = adapter.getRemoteDevice("00:11:22:33:AA:CC")
        shadowOf(bluetoothDevice).setType(BluetoothDevice.DEVICE_TYPE_LE)
        shadowOf(bluetoothDevice).setName("UA FP 1")
        val connection = DeviceManagerBuilder(app).build()
            .connect(AtlasV2Device(bluetoothDevice), ConnectStrategy.DEFAULT, null, 0L) as AtlasDeviceConnection
        // Idling lets the connect request reach the shadow device, so exactly one BluetoothGatt
        // exists for single() below, which throws on none or several.
        idle()
        val gatt = shadowOf(bluetoothDevice).bluetoothGatts.single()
        // The service is registered before the connected state is simulated, so discovery after
        // connecting finds these characteristics.
        shadowOf(gatt).addDiscoverableService(BluetoothGattService(UUID.randomUUID(), BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
            characteristics.forEach { addCharacteristic(it) }
        })
        shadowOf(bluetoothDevice).simulateGattConnectionChange(0, BluetoothProfile.STATE_CONNECTED)
        idle()
        assertTrue(connection.isConnected)
        return connection
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A characteristic the pod holds a value in: the connection's read clears the local value first, the pod's stays. */
    private fun podValue(uuid: UUID, podValue: ByteArray) = object : BluetoothGattCharacteristic(uuid,
        BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ) {
        override fun getValue(): ByteArray = podValue
    }

    @Test
    fun aPodsBatteryLevelIsReadThroughItsBatteryService() {
        // The single byte 87 is the expected percent, asserted as batteryLevel below.
        val connection = connectPod(podValue(ControlPointType.BATTERY_LEVEL.uuid, byteArrayOf(87)))
        val levels = mutableListOf<BatteryMeasurement?>()

        connection.getFeature(BatteryServiceFeature::class.java)!!.readBatteryLevel(object : BatteryLevelCallback {
            override fun onBatteryLevelRead(measurement: BatteryMeasurement?) {
                levels.add(measurement)
            }
        })
        // Waits up to five seconds, in 10 ms turns that idle the main looper, for the callback to
        // add a measurement.
        val deadline = System.currentTimeMillis() + 5000
        while (levels.isEmpty() && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(10)
        }

        // A null measurement from the callback fails here at the !!, before the level is compared.
        assertEquals(87, levels.first()!!.batteryLevel)
    }

    @Test
    fun aPodWithoutBatteryServiceOffersNone() {
        // The only characteristic is a lifetime-stats one, so discovery finds no Battery Level and
        // getFeature returns null.
        val connection = connectPod(BluetoothGattCharacteristic(AtlasCharacteristic.ATLAS_V2_LIFETIME_STATS.uuid,
            BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ))

        assertNull(connection.getFeature(BatteryServiceFeature::class.java))
    }
}
