/*
 * Builds a device manager with a ConnectionStateManager as its connection state callback. It then
 * follows one Robolectric LE device from disconnected, to connected once a GATT service exists, to
 * disconnected with a status. connectionState(address) returns a holder whose value carries
 * currentState and status. connectionStates() is expected to end on the same latest value.
 */
package com.velvadex.android.device.managers

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import android.content.pm.PackageManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.ua.dalnelia.ble.BleDevice
import com.ua.dalnelia.ble.BleUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ConnectStrategy
import unnamed.DeviceManagerBuilder
import unnamed.GattServiceUuid
import java.util.UUID

/** The device manager's connection callback is the state the shoe screens read for a device. */
@RunWith(RobolectricTestRunner::class)
class ConnectionStateManagerTest {

    @Test
    fun aConnectionChangeIsTheStateTheProviderReports() {
        val app: Application = ApplicationProvider.getApplicationContext()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        val adapter = BleUtil.getAdapter(app)!!
        adapter.enable()
        val bluetoothDevice = adapter.getRemoteDevice("00:11:22:33:AA:BB")
        shadowOf(bluetoothDevice).setType(BluetoothDevice.DEVICE_TYPE_LE)

        // Joined as DeviceManagerWrapper joins it: the builder's connection state callback.
        val stateManager = ConnectionStateManager()
        val manager = DeviceManagerBuilder(app).setConnectionStateCallback(stateManager).build()
        val state = stateManager.connectionState(bluetoothDevice.address)
        // Before any connect, the state for the address already exists, with currentState 0, which
        // is BluetoothProfile.STATE_DISCONNECTED.
        assertEquals(0, state.value!!.currentState)

        manager.connect(BleDevice(bluetoothDevice), ConnectStrategy.DEFAULT, null, 0L)
        shadowOf(Looper.getMainLooper()).idle()
        // The OAD service, with one random characteristic, is added to the single GATT the connect
        // opened, before the connection change is simulated.
        shadowOf(shadowOf(bluetoothDevice).bluetoothGatts.single()).addDiscoverableService(
            BluetoothGattService(GattServiceUuid.OAD.uuid, BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
                addCharacteristic(BluetoothGattCharacteristic(UUID.randomUUID(), 0, 0))
            })
        shadowOf(bluetoothDevice).simulateGattConnectionChange(0, BluetoothProfile.STATE_CONNECTED)
        shadowOf(Looper.getMainLooper()).idle()
        // 2 is BluetoothProfile.STATE_CONNECTED, and status 0 is the value passed to the simulated
        // change above.
        assertEquals(2, state.value!!.currentState)
        assertEquals(0, state.value!!.status)

        // The drop's status (8: out of range) comes from the callback's exception.
        shadowOf(bluetoothDevice).simulateGattConnectionChange(8, BluetoothProfile.STATE_DISCONNECTED)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, state.value!!.currentState)
        assertEquals(8, state.value!!.status)
        // The holder for all devices ends on the same value as the per-device one, the disconnect
        // with status 8.
        assertEquals(state.value, stateManager.connectionStates().value)
    }
}
