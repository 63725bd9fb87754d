/*
 * Tracks BLE connection state per device address, each in its own DefaultWrapper, and mirrors
 * every change into one shared wrapper holding the latest change from any device. Device callbacks
 * reach onStatusChanged, which routes into updateConnectionState. That method creates the
 * per-address wrapper on first use, posts the new ConnectionState to both wrappers and logs the
 * transition. Lookup and update are both synchronized on this instance.
 */
package com.velvadex.android.device.managers

import java.util.concurrent.ConcurrentHashMap
import unnamed.BleDeviceConnection
import com.ua.dalnelia.ConnectionState
import com.ua.dalnelia.DeviceCallback
import com.ua.dalnelia.ui.connection.ConnectionStateProvider
import unnamed.ConnectionStateChange
import unnamed.DefaultWrapper
import com.ua.dalnelia.DeviceConnection
import com.ua.dalnelia.DeviceLog
import com.ua.dalnelia.exception.DeviceCallbackException
import com.ua.logging.tags.UaLogTags
import androidx.lifecycle.LiveData

class ConnectionStateManager : unnamed.ConnectionState, DeviceCallback {
    private val connectionStates = DefaultWrapper<ConnectionState>()

    private val connectionStateMap = ConcurrentHashMap<String, DefaultWrapper<ConnectionState>>()

    override fun connectionStates(): DefaultWrapper<ConnectionState> {
        return connectionStates
    }

    /**
     * Only the per-device map is emptied; the shared wrapper keeps its last value, and later
     * lookups create fresh wrappers.
     */
    fun clearConnectionStates() {
        connectionStateMap.clear()
    }

    @Synchronized
    override fun connectionState(deviceAddress: String): LiveData<ConnectionState> {
        // An unknown address first gets an entry with state 0 and status 0, which the recursive
        // call then finds. The nested synchronized call works because JVM monitors are reentrant.
        // This first lookup also updates the shared wrapper and writes a log line.
        return connectionStateMap[deviceAddress] ?: run {
            updateConnectionState(deviceAddress, 0, 0)
            connectionState(deviceAddress)
        }
    }

    override fun onStatusChanged(connection: DeviceConnection?, state: Int, exception: DeviceCallbackException?) {
        connection?.let {
            val status = exception?.code ?: 0
            // The cast assumes a BleDeviceConnection, so any other DeviceConnection throws
            // ClassCastException; with no exception, the status is 0.
            updateConnectionState((it as BleDeviceConnection).device.address, state, status)
        }
    }

    override fun onFeaturesDiscovered(connection: DeviceConnection?, exception: DeviceCallbackException?) {
        // no-op
    }

    @Synchronized
    fun updateConnectionState(deviceAddress: String, state: Int, status: Int) {
        val contextualData = connectionStateMap[deviceAddress] ?: DefaultWrapper<ConnectionState>().also {
            connectionStateMap[deviceAddress] = it
        }

        // previousState keeps only the single last transition, for the log.
        val previousState = contextualData.value?.currentState ?: 0
        val deviceConnectionState = ConnectionState(deviceAddress, state, status)

        contextualData.value = deviceConnectionState
        connectionStates.value = deviceConnectionState

        DeviceLog.info(
            listOf(
                UaLogTags.CONNECTION
            ), "ConnectionStateManager",
            ConnectionStateChange(deviceAddress, state, previousState, status).toString()
        )
    }
}
