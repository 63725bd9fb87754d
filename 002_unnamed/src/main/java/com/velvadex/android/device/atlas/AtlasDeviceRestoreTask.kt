/*
 * Rebuilds BLE devices from stored user gear and registers each one with the device manager. For
 * each gear in the input list, it looks up a Bluetooth device from the gear's address through the
 * adapter, wraps it in a BleDevice with the gear's name, and passes it to rememberDevice, logging
 * what that call returns. A null list does nothing. onSuccess and onError are empty, so no outcome
 * reaches a caller.
 */
package com.velvadex.android.device.atlas

import android.bluetooth.BluetoothAdapter

import com.ua.dalnelia.DeviceLog
import com.ua.dalnelia.DeviceTypeNotSupportedException
import com.ua.dalnelia.ble.BleDevice
import com.ua.zenvenix.gear.user.UserGear
import com.ua.zenvenix.gear.user.UserGearImpl

import unnamed.BaseDeviceManager
import unnamed.BaseWorkTask
import unnamed.DispatcherProvider
import com.ua.logging.tags.UaLogTags
import unnamed.Logger3

/**
 * this class re creates a [BleDevice] for each given user gear and loads it up into the device manager
 */
class AtlasDeviceRestoreTask(
    private val bluetoothAdapter: BluetoothAdapter,
    private val deviceManager: BaseDeviceManager,
    dispatcherProvider: DispatcherProvider
) : BaseWorkTask<List<UserGear?>?, Unit>(dispatcherProvider) {

    override suspend fun doWork(input: List<UserGear?>?) {
        // Each gear is handled on its own, so one bad entry does not stop the rest of the list.
        input?.forEach { gear ->
            val device = try {
                // getRemoteDevice throws IllegalArgumentException for a malformed address, which
                // the catch below logs.
                bluetoothAdapter.getRemoteDevice((gear as UserGearImpl?)?.getDeviceAddress())
            } catch (e: IllegalArgumentException) {
                Logger3.logWithException(
                    listOf(UaLogTags.GENERAL, UaLogTags.DATABASE), "AtlasDeviceRestoreTask",
                    e, "failed to create device for user gear address: %s",
                    (gear as UserGearImpl?)?.getDeviceAddress()
                )
                // return@forEach acts like continue and skips only this gear, not the whole task.
                return@forEach
            }


            val bleDevice = try {
                BleDevice(
                    device, gear?.getDeviceName(), 2
                )
            } catch (ka: DeviceTypeNotSupportedException) {
                Logger3.logWithException(
                    listOf(UaLogTags.GENERAL, UaLogTags.DATABASE), "AtlasDeviceRestoreTask", ka,
                    "failed to create device for user gear address: %s", gear?.getDeviceAddress()
                )
                return@forEach
            }

            // Reached only when both the Bluetooth device and the BleDevice were built.
            val success = deviceManager.rememberDevice(bleDevice)

            DeviceLog.info(
                listOf(UaLogTags.GENERAL, UaLogTags.DATABASE),
                "AtlasDeviceRestoreTask", "task succeeded -> %s for address: %s", success,
                gear?.getDeviceAddress()
            )
        }
    }

    override fun onSuccess(result: Unit?) {}

    override fun onError(exception: Exception) {}
}
