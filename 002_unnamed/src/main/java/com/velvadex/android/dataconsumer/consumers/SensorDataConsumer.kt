/*
 * Forwards GPS status data and Bluetooth state changes from the sensor emitter to every registered
 * SensorDataListener. Both flows are set up from one coroutine launched in the inherited scope,
 * and each passes every value it delivers to all current listeners.
 */
package com.velvadex.android.dataconsumer.consumers

import com.velvadex.android.sensor.SensorDataEmitter
import kotlinx.coroutines.launch
import unnamed.DataConsumer
import unnamed.DispatcherProvider
import unnamed.collectLatestIn

class SensorDataConsumer(
    dispatcherProvider: DispatcherProvider,
    private val sensorDataEmitter: SensorDataEmitter
) : DataConsumer<SensorDataListener>(dispatcherProvider) {

    override fun setupListeners() {
        // The launched coroutine, not the outer scope, is given to both collectLatestIn calls as
        // their scope.
        scope.launch {
            sensorDataEmitter.gpsStatus
                .collectLatestIn(this) { lastGpsStatusData ->
                    listeners.forEach {
                        it.gpsStatusDataReceived(lastGpsStatusData)
                    }
                }

            sensorDataEmitter.bluetoothStateChanged
                .collectLatestIn(this) { lastBluetoothState ->
                    listeners.forEach {
                        it.bluetoothStateChanged(lastBluetoothState)
                    }
                }
        }
    }
}
