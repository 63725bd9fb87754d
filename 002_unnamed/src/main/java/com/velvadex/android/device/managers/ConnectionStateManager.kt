package com.velvadex.android.device.managers

import java.util.concurrent.ConcurrentHashMap
import unnamed.BleDeviceConnection
import unnamed.ConnectionState
import unnamed.ConnectionStatesProvider
import unnamed.DefaultWrapper
import com.ua.dalnelia.DeviceConnection
import unnamed.DeviceConnectionState
import com.ua.dalnelia.exception.DeviceCallbackException
import unnamed.LogCategory
import unnamed.TaggedLogger
import unnamed.Wrapper

class ConnectionStateManager : ConnectionStatesProvider, ConnectionState {
    private val connectionStates = DefaultWrapper<DeviceConnectionState>()

    private val connectionStateMap = ConcurrentHashMap<String, DefaultWrapper<DeviceConnectionState>>()

    override fun connectionStates(): DefaultWrapper<DeviceConnectionState> {
        return connectionStates
    }

    fun clearConnectionStates() {
        connectionStateMap.clear()
    }

    /**
     * A missing address is first filled with state 0 and status 0, then looked up again, so a
     * wrapper is always returned. The lock is reentrant, so calling the synchronized update from
     * here is fine.
     */
    @Synchronized
    override fun connectionState(deviceAddress: String): Wrapper<DeviceConnectionState> {
        return connectionStateMap[deviceAddress] ?: run {
            updateConnectionState(deviceAddress, 0, 0)
            connectionState(deviceAddress)
        }
    }

    override fun onStatusChanged(connection: DeviceConnection?, state: Int, exception: DeviceCallbackException?) {
        connection?.let {
            // A missing exception is recorded as status 0.
            val status = exception?.code ?: 0
            updateConnectionState((it as BleDeviceConnection).device.address, state, status)
        }
    }

    override fun onFeaturesDiscovered(connection: DeviceConnection?, exception: DeviceCallbackException?) {
        // no-op
    }

    @Synchronized
    fun updateConnectionState(deviceAddress: String, state: Int, status: Int) {
        val contextualData = connectionStateMap[deviceAddress] ?: DefaultWrapper<DeviceConnectionState>().also {
            connectionStateMap[deviceAddress] = it
        }

        val deviceConnectionState: DeviceConnectionState = contextualData.value ?: DeviceConnectionState(deviceAddress)
        deviceConnectionState.apply {
            // The stored state object is changed in place, so previousState keeps only the single
            // last transition.
            previousState = this.state
            this.state = state
            this.commandStatus = status
        }

        contextualData.value = deviceConnectionState
        // The shared wrapper always holds the most recently updated device, whatever its address.
        connectionStates.value = deviceConnectionState

        TaggedLogger.log(
            listOf(
                LogCategory.CONNECTION
            ), "ConnectionStateManager",
            deviceConnectionState.toString()
        )
    }
}
