/*
 * Builds a device manager over Robolectric's Bluetooth shadows and connects an AtlasV2Device.
 * Before the link is reported up, the shadow GATT gets one service holding the workout-data,
 * lifetime-stats, RSC measurement and RSC feature characteristics, so discovery finds them. Tests
 * then reach the connection's features and handlers and drive them, playing the pod's side by
 * setting a characteristic's value and calling the registered GATT callback by hand. Work posted
 * to the main looper runs only when idle() is called, so every step that hands work to the stack
 * is followed by it. The last test swaps the callback out so no answer comes back, then waits on
 * wall-clock time.
 */
package unnamed

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import android.content.pm.PackageManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.ua.dalnelia.ble.BleConnectionCallback
import com.ua.dalnelia.ble.BleUtil
import com.ua.dalnelia.ble.feature.running.model.RscMeasurement
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Collections
import java.util.UUID

/** A shoe pod's connection makes the shoe's features, which talk to the pod through the action queue. */
@RunWith(RobolectricTestRunner::class)
class AtlasDeviceConnectionTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var bluetoothDevice: BluetoothDevice
    private lateinit var gatt: BluetoothGatt
    private lateinit var connection: AtlasDeviceConnection
    /**
     * This is writable and readable, because the calibration tests both write the factor to it and
     * read it back from it.
     */
    private val workoutData = BluetoothGattCharacteristic(AtlasCharacteristic.ATLAS_V2_WORKOUT_DATA.uuid,
        BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_WRITE)
    private val lifetimeStats = BluetoothGattCharacteristic(AtlasCharacteristic.ATLAS_V2_LIFETIME_STATS.uuid,
        BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ)
    /**
     * Notify-only. The client-config descriptor is the standard one a client writes to switch
     * notifications on, so enabling them needs it present.
     */
    private val rscMeasurement = BluetoothGattCharacteristic(ControlPointType.RSC_MEASUREMENT.uuid,
        BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0).apply {
        addDescriptor(BluetoothGattDescriptor(GattDescriptorUuid.CLIENT_CONFIG_CHAR.uuid, BluetoothGattDescriptor.PERMISSION_WRITE))
    }

    @Before
    fun podConnects() {
        // The Bluetooth permissions and LE support are granted before anything touches the
        // adapter.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        val adapter = BleUtil.getAdapter(app)!!
        adapter.enable()
        bluetoothDevice = adapter.getRemoteDevice("00:11:22:33:AA:CC")
        shadowOf(bluetoothDevice).setType(BluetoothDevice.DEVICE_TYPE_LE)
        shadowOf(bluetoothDevice).setName("UA Footpod 1")

        // Passes a null callback and 0L as the last argument. The result is cast because the tests
        // call members that only the Atlas connection has.
        connection = DeviceManagerBuilder(app).build().connect(AtlasV2Device(bluetoothDevice), ConnectStrategy.DEFAULT, null, 0L) as AtlasDeviceConnection
        // This runs the posted connect work so the shadow has recorded a GATT; single() fails if
        // there is none or more than one.
        idle()
        gatt = shadowOf(bluetoothDevice).bluetoothGatts.single()
        // The service UUID is random, so the features must be found through their characteristic
        // UUIDs alone. Services are added before the connected change because discovery runs after
        // it.
        shadowOf(gatt).addDiscoverableService(BluetoothGattService(UUID.randomUUID(), BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
            addCharacteristic(workoutData)
            addCharacteristic(lifetimeStats)
            addCharacteristic(rscMeasurement)
            addCharacteristic(BluetoothGattCharacteristic(ControlPointType.RSC_FEATURE.uuid, BluetoothGattCharacteristic.PROPERTY_READ, 0))
        })
        // Status 0 is GATT success. The idle that follows lets discovery and feature set-up finish
        // before isConnected is checked.
        shadowOf(bluetoothDevice).simulateGattConnectionChange(0, BluetoothProfile.STATE_CONNECTED)
        idle()
        assertTrue(connection.isConnected)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Turns the RSC feature's notifications on and collects what its listeners get. */
    private fun subscribeToRsc(): List<RscMeasurement> {
        // The RSC handler is looked up by the AtlasWriteTarget class and cast to it to reach its
        // listener list and notification switch.
        val rsc = connection.getHandler(AtlasWriteTarget::class.java) as AtlasWriteTarget
        val samples = mutableListOf<RscMeasurement>()
        rsc.listeners.add(RscMeasurementListener { samples.add(it) })
        // The shadow GATT refuses to enable notifications on a characteristic not allowed first,
        // so this must come before setNotificationsEnabled.
        shadowOf(gatt).allowCharacteristicNotification(rscMeasurement)
        rsc.setNotificationsEnabled(true)
        idle()
        // The list is returned empty and fills as later change callbacks are idled through.
        return samples
    }

    @Test
    fun calibrationFactorIsWrittenToThePodAndItsAnswerReported() {
        // The feature is looked up by its interface and cast to the writer, so the test can use
        // the writer's connection directly.
        val writer = connection.getFeature(AtlasCalibrationFeature::class.java) as AtlasCalibrationWriter
        val written = mutableListOf<Pair<Double, Exception?>>()
        val callback = object : CalibrationFactorCallback {
            override fun onCalibrationFactorRead(factor: Double, error: Exception?) {}
            override fun onCalibrationFactorWritten(factor: Double, error: Exception?) {
                written.add(factor to error)
            }
        }

        // As the shoe wrapper sends a factor of 1.02: one byte, (102 - 75) * 4.
        writer.connection.enqueueAction(ControlPointRequest.create(AtlasCharacteristic.ATLAS_V2_WORKOUT_DATA.uuid,
            byteArrayOf(108), 3000L, CalibrationCallbackWrapper(writer, 108, callback)))
        // A single idle carries the write through the queue. No write answer is played by hand, so
        // the shadow's own answer is what triggers the written callback.
        idle()

        assertArrayEquals(byteArrayOf(108), shadowOf(gatt).latestWrittenBytes)
        // The sent byte is turned back into a factor: 108 / 4 + 75 = 102, which is reported as
        // 1.02.
        assertEquals(1.02, written.single().first, 1e-9)
        assertNull(written.single().second)
    }

    @Test
    fun calibrationFactorIsReadFromThePod() {
        val writer = connection.getFeature(AtlasCalibrationFeature::class.java) as AtlasCalibrationWriter
        val read = mutableListOf<Pair<Double, Exception?>>()
        val callback = object : CalibrationFactorCallback {
            override fun onCalibrationFactorRead(factor: Double, error: Exception?) {
                read.add(factor to error)
            }
            override fun onCalibrationFactorWritten(factor: Double, error: Exception?) {}
        }

        // This only queues the read. The pod's answer is played below by setting the value and
        // calling the connection's registered GATT callback.
        writer.readCalibrationFactor(callback)
        // The pod answers a factor of 0.98 as one byte: (98 - 75) * 4 = 92 (the shoe set-up's gear step reads it).
        workoutData.value = byteArrayOf(92)
        shadowOf(gatt).gattCallback.onCharacteristicRead(gatt, workoutData, BluetoothGatt.GATT_SUCCESS)
        idle()

        // 92 / 4 + 75 = 98, which is reported as 0.98.
        assertEquals(0.98, read.single().first, 1e-9)
        assertNull(read.single().second)
    }

    @Test
    fun rscMeasurementsReachTheFeaturesListeners() {
        val samples = subscribeToRsc()

        // Stride and distance present, running (RSC flags bits 0-2), 3.5 m/s, 170 steps/min, 1.25 m strides, 1234.5 m.
        rscMeasurement.value = ByteBuffer.allocate(10).order(ByteOrder.LITTLE_ENDIAN)
            .put(0x07).putShort(896).put(170.toByte()).putShort(125).putInt(12345).array()
        // The frame is 10 bytes (flags 1, speed 2, cadence 1, stride 2, distance 4), little-endian
        // as the RSC format sets it. Speed 896 in 1/256 m/s is 3.5, stride 125 in centimetres is
        // 1.25 m, and distance 12345 in decimetres is 1234.5 m.
        shadowOf(gatt).gattCallback.onCharacteristicChanged(gatt, rscMeasurement)
        idle()

        val sample = samples.single()
        assertEquals(3.5, sample.speed, 1e-9)
        assertEquals(170, sample.cadence)
        assertEquals(1.25, sample.strideLength, 1e-9)
        assertEquals(1234.5, sample.totalDistance, 1e-9)
        assertEquals("RUNNING", sample.gait)
        assertTrue(sample.isMoving)
    }

    @Test
    fun anRscMeasurementWithoutStrideLengthStillGivesItsTotalDistance() {
        val samples = subscribeToRsc()

        // Only total distance present (flags bit 1), walking: 3.5 m/s, 170 steps/min, 1234.5 m.
        rscMeasurement.value = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN)
            .put(0x02).putShort(896).put(170.toByte()).putInt(12345).array()
        // The frame is 8 bytes now, because flag bit 0 is clear and the stride field is left out.
        // The parser must therefore read distance from offset 4 rather than 6.
        shadowOf(gatt).gattCallback.onCharacteristicChanged(gatt, rscMeasurement)
        idle()

        val sample = samples.single()
        // A missing stride length comes out as 0.0, not as an error.
        assertEquals(0.0, sample.strideLength, 1e-9)
        assertEquals(1234.5, sample.totalDistance, 1e-9)
        // Bit 2 is clear in 0x02, which gives walking.
        assertEquals("WALKING", sample.gait)
    }

    @Test
    fun anUnansweredRequestTimesOutAndTheQueueGoesOn() {
        // The pod's answers are lost from here on.
        shadowOf(gatt).setGattCallback(object : BluetoothGattCallback() {})
        // The list is synchronized because the test thread reads it in the wait loop below while
        // the callback appends to it.
        val statuses = Collections.synchronizedList(mutableListOf<Int>())
        val callback = object : BleConnectionCallback() {
            override fun onRead(uuid: UUID?, data: ByteArray?, status: Int) {
                statuses.add(status)
            }
        }

        // Two reads of the same characteristic are queued, each with a 50L limit. A second status
        // arriving at all shows the queue moved on after the first read failed.
        connection.enqueueAction(ControlPointReadRequest.create(lifetimeStats.uuid, 50L, callback, 2))
        connection.enqueueAction(ControlPointReadRequest.create(lifetimeStats.uuid, 50L, callback, 2))
        val deadline = System.currentTimeMillis() + 5000
        // The loop sleeps rather than idling the main looper, so the statuses must arrive without
        // it. It gives up after 5 s and leaves the assertion to report any shortfall.
        while (statuses.size < 2 && System.currentTimeMillis() < deadline) Thread.sleep(10)

        // Both reads end with GATT_FAILURE, in queue order.
        assertEquals(listOf(BluetoothGatt.GATT_FAILURE, BluetoothGatt.GATT_FAILURE), statuses.toList())
    }
}
