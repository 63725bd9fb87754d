/*
 * Builds a simulated BLE shoe with Robolectric shadows, connects it through DeviceManagerBuilder,
 * and gives its GATT a service holding the two file transfer characteristics. Each test starts a
 * download, feeds packets straight into the connection as file notifications, then advances the
 * main looper two seconds so the transfer finishes or times out. The download callback's file and
 * error land in heard.
 */
package unnamed

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import android.content.pm.PackageManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.ua.dalnelia.ble.BleUtil
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration
import java.util.UUID
import java.util.zip.ZipFile

/** A connected shoe pod's debug log read over its file transfer characteristics and saved as a zip, as the support ticket asks for it. */
@RunWith(RobolectricTestRunner::class)
class ShoeDebugLogDownloadTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * single() in the tests also fails if the callback ran zero times or more than once.
     */
    private val heard = mutableListOf<Pair<File?, Exception?>>()
    private lateinit var connection: AtlasDeviceConnection

    @Before
    fun connectedShoe() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        val adapter = BleUtil.getAdapter(app)!!
        adapter.enable()
        val bluetoothDevice = adapter.getRemoteDevice("00:11:22:33:AA:BB")
        shadowOf(bluetoothDevice).setType(BluetoothDevice.DEVICE_TYPE_LE)
        shadowOf(bluetoothDevice).setName("UA Footpod 1")
        // The idle() after connect lets the connection's main-looper work run, so a GATT client
        // exists for single() to find.
        connection = DeviceManagerBuilder(app).build().connect(AtlasV2Device(bluetoothDevice), ConnectStrategy.DEFAULT, null, 0L) as AtlasDeviceConnection
        idle()
        val gatt = shadowOf(bluetoothDevice).bluetoothGatts.single()
        val service = BluetoothGattService(UUID.randomUUID(), BluetoothGattService.SERVICE_TYPE_PRIMARY)
        for (characteristic in listOf(AtlasCharacteristic.ATLAS_V2_FILE_NOTIFICATION, AtlasCharacteristic.ATLAS_V2_FILE_DOWNLOAD)) {
            // Each characteristic gets write and notify properties and a client config descriptor;
            // the last test reads that descriptor's value back.
            val gattCharacteristic = BluetoothGattCharacteristic(characteristic.uuid,
                BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_WRITE)
            gattCharacteristic.addDescriptor(BluetoothGattDescriptor(GattDescriptorUuid.CLIENT_CONFIG_CHAR.uuid, 0))
            service.addCharacteristic(gattCharacteristic)
            // The shadow GATT lets notifications be enabled only on characteristics registered
            // here.
            shadowOf(gatt).allowCharacteristicNotification(gattCharacteristic)
        }
        shadowOf(gatt).addDiscoverableService(service)
        // Status 0 is GATT_SUCCESS; idling afterwards lets the connection discover the service
        // before a test begins, so connection.characteristics holds the file characteristics.
        shadowOf(bluetoothDevice).simulateGattConnectionChange(0, BluetoothProfile.STATE_CONNECTED)
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun startDownload() {
        // Idled so whatever downloadLog posts runs before the first packet is fed.
        connection.logDownloader.downloadLog(app) { file, error -> heard.add(file to error) }
        idle()
    }

    /** A packet of the file: its number (little-endian), then its bytes. */
    private fun packet(number: Int, vararg bytes: Int) =
        byteArrayOf(number.toByte(), (number shr 8).toByte()) + ByteArray(bytes.size) { bytes[it].toByte() }

    /**
     * Calls the connection's change handler directly, as if the shoe had notified this value.
     */
    private fun notify(value: ByteArray) = connection.onCharacteristicChanged(AtlasCharacteristic.ATLAS_V2_FILE_NOTIFICATION.uuid, value)

    @Test
    fun theLogComesInPacketsAndIsSavedZipped() {
        startDownload()

        // The first packet states the file's size (5 bytes) after a skipped byte.
        notify(packet(0, 0x00, 0x05, 0x00, 0x11, 0x22))
        // Packet 0 gave 2 data bytes after its size; these 3 make 5, the stated size.
        notify(packet(1, 0x33, 0x44, 0x55))
        // The extra idle() runs anything the two-second advance posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        idle()

        val (zip, error) = heard.single()
        assertNull(error)
        // Expected under filesDir/atlas; the entry name below carries the device address's last
        // three bytes, 33:AA:BB, without colons.
        assertEquals(File(File(app.filesDir, "atlas"), "ua-shoe-debug-info.zip"), zip)
        ZipFile(zip).use {
            val entry = it.getEntry("33AABB-pod-logs.bin")
            assertArrayEquals(byteArrayOf(0x11, 0x22, 0x33, 0x44, 0x55), it.getInputStream(entry).readBytes())
        }
    }

    @Test
    fun packetsThatStopShortOfTheStatedSizeFailTheDownload() {
        startDownload()

        // Only packet 0 arrives, 2 of the 5 stated bytes, so the two-second wait ends in a timeout
        // error and no file.
        notify(packet(0, 0x00, 0x05, 0x00, 0x11, 0x22))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        idle()

        val (file, error) = heard.single()
        assertNull(file)
        assertEquals("file transfer timed out", error!!.message)
    }

    @Test
    fun aDownloadThatFailsTurnsTheFileNotificationOffAgain() {
        startDownload()

        notify(packet(0, 0x00, 0x05, 0x00, 0x11, 0x22))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        idle()

        // After the same short transfer the client config descriptor must hold the disable value,
        // so a failed download leaves the file notifications off.
        val fileNotification = connection.characteristics[AtlasCharacteristic.ATLAS_V2_FILE_NOTIFICATION.uuid] as BluetoothGattCharacteristic
        assertArrayEquals(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE,
            fileNotification.getDescriptor(GattDescriptorUuid.CLIENT_CONFIG_CHAR.uuid).value)
    }
}
