/*
 * Gathers sensor, Bluetooth and GPS events from callers and republishes each kind on its own
 * read-only shared flow. Each update method launches a coroutine in a main-dispatcher scope and
 * emits there, so callers return at once and the emission happens later. The flows use the default
 * settings of no replay and no buffer. An event emitted while nothing is collecting is dropped,
 * and a late subscriber sees only later events. Collectors get the read-only views and cannot
 * emit; only the update methods feed the flows.
 */
package com.velvadex.android.sensor

import com.velvadex.android.sensor.btle.BtleDescriptor
import com.velvadex.android.sensor.gps.GpsStatusData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import unnamed.DispatcherProvider

class SensorDataEmitter(dispatcherProvider: DispatcherProvider) {
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope and every later emission;
     * Dispatchers.Main must be available wherever this runs, including tests.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    private val mutableSensorBtError = MutableSharedFlow<Any>()
    val sensorBTError = mutableSensorBtError.asSharedFlow()

    private val mutableBTLEDeviceFound = MutableSharedFlow<BtleDescriptor>()
    val bTLEDeviceFound = mutableBTLEDeviceFound.asSharedFlow()

    private val mutableSensorConnected = MutableSharedFlow<SensorConnected>()
    fun updateBTLEDeviceFound(descriptor: BtleDescriptor){
        scope.launch {
            mutableBTLEDeviceFound.emit(descriptor)
        }
    }


    val sensorConnected = mutableSensorConnected.asSharedFlow()
    fun updateSensorConnected(hwSensorId: Int, connectionState:  HwSensorManager.ConnectionState){
        scope.launch {
            mutableSensorConnected.emit(SensorConnected (sensorId = hwSensorId , connectionState = connectionState))
        }
    }


    private val mutableSensorData = MutableSharedFlow<SensorData>()
    val sensorData = mutableSensorData.asSharedFlow()
    fun updateSensorData(sensorData: SensorData) {
        scope.launch {
            mutableSensorData.emit(sensorData)
        }
    }


    private val mutableGpsStatus = MutableSharedFlow<GpsStatusData>()
    val gpsStatus = mutableGpsStatus.asSharedFlow()
    fun updateGpsStatus(statusData: GpsStatusData){
        scope.launch {
            mutableGpsStatus.emit(statusData)
        }
    }

    private val mutableDeviceFeaturesDiscovered = MutableSharedFlow<DeviceFeaturesDiscovered>()
    val deviceFeaturesDiscovered = mutableDeviceFeaturesDiscovered.asSharedFlow()
    /**
     * Takes a non-null address although DeviceFeaturesDiscovered accepts null, so events from this
     * path always carry one.
     */
    fun updateDeviceFeaturesDiscovered(success: Boolean, address: String){
        scope.launch {
            mutableDeviceFeaturesDiscovered.emit(DeviceFeaturesDiscovered(success,address))
        }
    }

    private val mutableBluetoothStateChanged = MutableSharedFlow<Int>()
    val bluetoothStateChanged = mutableBluetoothStateChanged.asSharedFlow()
    fun updateBluetoothStatus(bluetoothState: Int){
        scope.launch {
            mutableBluetoothStateChanged.emit(bluetoothState)
        }
    }

    fun updateSensorBTError(){
        scope.launch {
            // A fresh Any() carries no payload and never equals an earlier one, so subscribers can
            // react only to the fact that an event arrived.
            mutableSensorBtError.emit(Any())
        }
    }
}
