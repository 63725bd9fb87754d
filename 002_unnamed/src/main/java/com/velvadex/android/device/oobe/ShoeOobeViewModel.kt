/*
 * Runs a repeating Bluetooth scan for a shoe during OOBE and reports results to the UI through
 * LiveData. startScanning builds a filter and starts the device manager scan. A found device stops
 * the scan and goes to ShoeConnectionProcessor: its success posts the device held in
 * ShoeOobePairingCache, and its error starts scanning again. A scan that stops by itself with
 * nothing found is restarted, so scanning goes on until a device is processed or stopScanning is
 * called.
 */
package com.velvadex.android.device.oobe

import com.velvadex.android.device.ShoeUiManager
import com.velvadex.android.device.debugtool.ShoeDebugCompositeValidationStrategy
import com.velvadex.android.device.oobe.scanning.fragment.ShoeConnectionProcessor
import com.ua.qualevel.ui.AtlasConnectionTroubleshootingPayload
import com.ua.dalnelia.DeviceOrFilter
import unnamed.BaseDeviceManager
import unnamed.BaseViewModel
import androidx.lifecycle.MutableLiveData
import unnamed.AtlasDeviceFilter
import unnamed.DeviceFilterConfig
import com.ua.dalnelia.DiscoveryResult
import com.ua.dalnelia.Device
import com.ua.dalnelia.DeviceFilter
import unnamed.ShoeOobeDiscoveryCallback
import unnamed.HeartRateDeviceFilter
import unnamed.HeartRateFilterPredicate
import unnamed.ShoeProcessorCallback

class ShoeOobeViewModel : BaseViewModel() {

    val bluetoothState by lazy { MutableLiveData<Int?>() }
    val foundDevice by lazy { MutableLiveData<Device>() }
    val errorPayload by lazy { MutableLiveData<AtlasConnectionTroubleshootingPayload>() }

    var deviceFound = false
    /**
     * Separates a stop that was asked for from one the scan reached by itself; stopScanning sets
     * it and each startScanning clears it.
     */
    var manualStop = false
        private set

    private val deviceManager: BaseDeviceManager = ShoeUiManager.deviceManager

    private val shoeProcessorCallback = object : ShoeProcessorCallback {
        override fun onError() {
            startScanning()
        }

        override fun onShoeProcessed() {
            foundDevice.postValue(ShoeOobePairingCache.device)
            deviceFound = true
        }
    }
    private val shoeProcessor = ShoeConnectionProcessor(deviceManager, shoeProcessorCallback)
    private val discoveryCallback = object : ShoeOobeDiscoveryCallback() {
        override fun onDeviceFound(discoveryResult: DiscoveryResult?) {
            // stopScanning sets manualStop here, so the onScanStopped that follows does not
            // restart the scan while the device is being processed.
            discoveryResult ?: return
            // Stop scanning whilst we process...
            stopScanning()
            shoeProcessor.processDevice(discoveryResult)
        }

        override fun onErrorFound(error: Int, closestRssi: Int) {
            // Codes other than 1, 2 and 3 post nothing.
            when (error) {
                1 -> {
                    errorPayload.postValue(AtlasConnectionTroubleshootingPayload.MULTIPLE_SHOES)
                }
                2 -> {
                    errorPayload.postValue(AtlasConnectionTroubleshootingPayload.WEAK_SIGNAL)
                }
                3 -> {
                    errorPayload.postValue(AtlasConnectionTroubleshootingPayload.NO_SHOES)
                }
            }
        }

        override fun onScanStopped() {
            super.onScanStopped()
            // Example: a scan ends with no match while deviceFound and manualStop are both false,
            // so state is reset and a fresh scan begins.
            if (!deviceFound && !manualStop) {
                resetState()
                startScanning()
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        stopScanning()
    }

    fun startScanning() {
        // The checker is replaced on each start, and the lambda below reads it at match time
        // instead of capturing it.
        DeviceFilterConfig.deviceChecker = ShoeDebugCompositeValidationStrategy()
        // Shared check used by both filters
        val isSupportedShoe = { device: Device -> DeviceFilterConfig.deviceChecker.isValid(DiscoveryResult(device, null)) }
        val defaultFilter = AtlasDeviceFilter(null)
        val serviceUuidFilter = HeartRateDeviceFilter(true, null, HeartRateFilterPredicate())
        // A result passes if either the first-generation filter or the second-generation filter
        // accepts it; both require a supported shoe.
        val filter = DeviceOrFilter(
            DeviceFilter { device -> defaultFilter.isMatch(device) && isSupportedShoe(device) },
            DeviceFilter { device -> serviceUuidFilter.isMatch(device) && isSupportedShoe(device) }
        )
        manualStop = false
        deviceManager.startScan(filter, discoveryCallback, 12000L, 3, null)
    }

    fun stopScanning() {
        manualStop = true
        deviceManager.stopScan()
    }

    fun updateBtState(newState: Int) {
        // postValue lets scan and Bluetooth callbacks update this from any thread; observers
        // receive the value on the main thread.
        bluetoothState.postValue(newState)
    }
}
