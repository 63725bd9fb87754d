/*
 * Forwards device connection readings to every registered DeviceDataListener.
 */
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
        // The flow is fetched inside a coroutine launched in the consumer's scope, so
        // getConnectionInfoFlow runs there and not in the setupListeners caller.
        scope.launch {
            deviceDataEmitter.getConnectionInfoFlow().collectLatestIn(scope) { deviceConnectionInformation ->
                listeners.forEach { it.onDeviceConnectionInfoReceived(deviceConnectionInformation) }
            }
        }
    }
}
