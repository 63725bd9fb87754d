/*
 * These tests cover BleService's GATT link. Heart rate notifications must reach broadcast
 * listeners as beats per minute, and a reconnect within half a second of a drop must be refused.
 * The setup registers a receiver for the three GATT actions, then creates the service, initializes
 * it and connects it to a fixed address. It then reads the service's private GATT through
 * reflection and takes its callback from Robolectric's shadow. The tests call that callback
 * directly, as the Bluetooth stack would, and idle the main looper so queued broadcasts arrive
 * before they are checked.
 */
package com.velvadex.android.sensor.btle

import android.app.Application
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The heart rate monitor's GATT link (BleService on the host's Bluetooth shadows): its heart rate notifications
 * reach the sensors as broadcasts carrying the beats per minute, and a reconnect right after a drop is refused.
 */
@RunWith(RobolectricTestRunner::class)
class BleServiceTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Each entry records the action's suffix after its last '.' and the EXTRA_DATA string, which
     * is null when the broadcast has none.
     */
    private val received = mutableListOf<Pair<String, String?>>()
    private lateinit var gatt: BluetoothGatt
    private lateinit var callback: BluetoothGattCallback

    @Before
    fun connect() {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                received += intent.action!!.substringAfterLast('.') to intent.getStringExtra("$PREFIX.EXTRA_DATA")
            }
        }
        val filter = IntentFilter().apply {
            listOf("ACTION_GATT_CONNECTED", "ACTION_GATT_DISCONNECTED", "ACTION_DATA_AVAILABLE").forEach { addAction("$PREFIX.$it") }
        }
        app.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)

        val service = Robolectric.buildService(BleService::class.java).create().get()
        assertTrue(service.initialize())
        assertTrue(service.connect(ADDRESS))
        // Reflection on the field name: this must match BleService's private field, or the setup
        // fails.
        gatt = BleService::class.java.getDeclaredField("bluetoothGatt").run { isAccessible = true; get(service) } as BluetoothGatt
        callback = shadowOf(gatt).gattCallback
    }

    @Test
    fun heartRateNotificationsReachTheSensorsAsBeatsPerMinute() {
        callback.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED)
        // Flags 0x00 leave bit 0 clear, so the value is one byte: 72 is broadcast as "72".
        callback.onCharacteristicChanged(gatt, heartRate(0x00, 72))
        // Flags 0x01 mark a 16-bit little-endian value: 0x2C + 0x01 × 256 = 44 + 256 = 300.
        callback.onCharacteristicChanged(gatt, heartRate(0x01, 0x2C, 0x01))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(
            listOf("ACTION_GATT_CONNECTED" to null, "ACTION_DATA_AVAILABLE" to "72", "ACTION_DATA_AVAILABLE" to "300"),
            received
        )
    }

    @Test
    fun aConnectionWithinHalfASecondOfADropIsRefusedAndOneAfterIsAccepted() {
        // The drop is broadcast, but the connect right after it is refused and produces no
        // broadcast.
        callback.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED)
        callback.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED)
        // Advancing the main looper's clock by 500 ms puts the next connect outside the refused
        // window, so that one is broadcast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        callback.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("ACTION_GATT_DISCONNECTED", "ACTION_GATT_CONNECTED"), received.map { it.first })
    }

    /** A Heart Rate Measurement notification: the flags byte (bit 0: a 16-bit value), then the value. */
    private fun heartRate(vararg bytes: Int) =
        BluetoothGattCharacteristic(UUID.fromString(BleGattAttributes.HEART_RATE_MEASUREMENT), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0)
            .apply { value = ByteArray(bytes.size) { bytes[it].toByte() } }

    /**
     * PREFIX is prepended to both the action names and the extra's key, so it must match the names
     * BleService broadcasts.
     */
    private companion object {
        const val PREFIX = "com.velvadex.android.sensor.btle"
        const val ADDRESS = "00:11:22:AA:BB:CC"
    }
}
