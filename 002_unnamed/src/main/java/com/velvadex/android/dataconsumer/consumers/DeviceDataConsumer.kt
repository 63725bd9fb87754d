package com.velvadex.android.dataconsumer.consumers

import kotlinx.coroutines.launch
import unnamed.DataConsumer
import unnamed.DeviceDataEmitter
import unnamed.DispatcherProvider
import unnamed.collectLatestIn

/**
 * Class to facilitate a live connection to device data for all application logic
 */
class DeviceDataConsumer(
    dispatcherProvider: DispatcherProvider,
    private val deviceDataEmitter: DeviceDataEmitter
) : DataConsumer<DeviceDataListener>(dispatcherProvider) {

    override fun setupListeners() {
        // The connection-info flow is obtained inside a coroutine launched on scope, not
        // synchronously in setupListeners.
        scope.launch {
            // Every listener must be a DeviceDataListener, or the cast throws.
            deviceDataEmitter.getConnectionInfoFlow().collectLatestIn(scope) { deviceConnectionInformation ->
                listeners.forEach { (it as DeviceDataListener).onDeviceConnectionInfoReceived(deviceConnectionInformation) }
            }
        }
    }
}
