/*
 * Connects HeartRateDeviceWrapper, built by its generated factory from Provider lambdas, to a
 * Robolectric Bluetooth LE device. It checks that a heart rate notification is collected from
 * SensorDataEmitter as a SensorData. Setup grants the Bluetooth permissions, declares the LE
 * feature, enables the adapter and starts a test WorkManager before the wrapper exists. The GATT
 * object only appears after connect and an idle. The heart rate service and characteristic are
 * therefore added to it afterwards. A connect and a changed characteristic are then delivered by
 * hand, with the main looper idled between steps.
 */
package com.velvadex.android.device.data

import android.Manifest
import com.velvadex.android.config.BaseApplication
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.content.pm.PackageManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import com.ua.dalnelia.ble.BleDevice
import com.ua.dalnelia.ble.BleUtil
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.analytics.queue.PendingAmplitudeEventStore
import com.velvadex.android.record.RecordTimer
import com.velvadex.android.record.prefs.RecordTimerStorage
import com.velvadex.android.sensor.SensorData
import com.velvadex.android.sensor.SensorDataEmitter
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.BleDeviceConnection
import unnamed.ControlPointType
import unnamed.DefaultDispatcherProvider
import unnamed.DeviceDataEmitter
import unnamed.DeviceManagerBuilder
import unnamed.GattServiceUuid
import unnamed.HeartRateFlowHolder
import java.util.UUID

/** A heart rate strap stays connected, and its measurement notification reaches the wrapper's listener and is published as a reading. */
@RunWith(RobolectricTestRunner::class)
class HeartRateDeviceWrapperTest {

    private val app: BaseApplication = ApplicationProvider.getApplicationContext()

    @Test
    fun aMeasurementNotificationBecomesASensorReading() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        val adapter = BleUtil.getAdapter(app)!!
        adapter.enable()
        val strap = adapter.getRemoteDevice("00:11:22:33:CC:DD")
        shadowOf(strap).setType(BluetoothDevice.DEVICE_TYPE_LE)
        shadowOf(strap).setName("HRM")
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        val analytics = AnalyticsManager().apply {
            context = app
            pendingAmplitudeEventStore = PendingAmplitudeEventStore(app)
        }
        // The same emitter instance goes to the wrapper's provider and to the collector below, so
        // readings the wrapper publishes land in the list.
        val sensorDataEmitter = SensorDataEmitter(DefaultDispatcherProvider())
        val wrapper = HeartRateDeviceWrapper_Factory.create(
            Provider { app }, Provider { DeviceDataEmitter(Dispatchers.Unconfined) }, Provider { app.resources },
            Provider { RecordTimer().apply { recordTimerStorage = RecordTimerStorage(app) } }, Provider { analytics }, Provider { HeartRateFlowHolder(Dispatchers.Unconfined) },
            Provider { sensorDataEmitter }).get()
        val readings = mutableListOf<SensorData>()
        val collecting = CoroutineScope(Dispatchers.Unconfined)
        // With Unconfined, the collector starts immediately on this thread, so it is subscribed
        // before any reading is published.
        collecting.launch { sensorDataEmitter.sensorData.collect { readings.add(it) } }

        wrapper.init(DeviceManagerBuilder(app).build(), BleDevice(strap))
        wrapper.connect(0L)
        // Taken before the notification so isConnected can be checked at the end.
        val connection = wrapper.deviceConnection as BleDeviceConnection
        idle()
        // single() requires the connect to have opened exactly one GATT for the strap.
        val gatt = shadowOf(strap).bluetoothGatts.single()
        val measurement = BluetoothGattCharacteristic(ControlPointType.HEART_RATE_MEASUREMENT.uuid,
            BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0)
        measurement.addDescriptor(BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),
            BluetoothGattDescriptor.PERMISSION_WRITE))
        shadowOf(gatt).addDiscoverableService(
            BluetoothGattService(GattServiceUuid.HEART_RATE.uuid, BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
                addCharacteristic(measurement)
            })
        // Notification is allowed on the characteristic before the connect is delivered below.
        shadowOf(gatt).allowCharacteristicNotification(measurement)
        // The strap answers the phone's connect, so the simulated GATT would report a disconnect asked for.
        gatt.connect()
        idle()

        // The wrapper answers "connected" by asking for the features (queueDisconnect), so the strap
        // stays connected and its notification comes through the GATT's callback. Flags 0x01: the
        // heart rate is a uint16, 0x0096 = 150 bpm.
        val notified = gatt.getService(GattServiceUuid.HEART_RATE.uuid).getCharacteristic(ControlPointType.HEART_RATE_MEASUREMENT.uuid)
        val value = byteArrayOf(0x01, 0x96.toByte(), 0x00)
        notified.setValue(value)
        // The value is set on the characteristic and also passed to the callback, so a reader of
        // either form gets the same three bytes.
        shadowOf(gatt).gattCallback.onCharacteristicChanged(gatt, notified, value)
        idle()
        // Cancelling the scope stops the collector, which would otherwise keep running after the
        // test.
        collecting.cancel()

        val reading = readings.last()
        // The reading holds text, so the rate is compared as "150", and the device id is the
        // strap's address.
        assertEquals("150", reading.dataLeftCell)
        assertEquals("00:11:22:33:CC:DD", reading.deviceId)
        assertEquals("bpm", reading.dataLeftCellUnits)
        assertTrue(connection.isConnected)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
