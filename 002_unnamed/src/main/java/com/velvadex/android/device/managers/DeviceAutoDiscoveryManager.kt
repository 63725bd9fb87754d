/*
 * Runs two kinds of Bluetooth scan: a discovery scan whose results become descriptors sent to the
 * sensor data emitter, and a background auto-detect and auto-connect scan. The auto-detect flow
 * runs as a work task. The task checks Bluetooth, the location service and fine location
 * permission, then builds one request through a CallbackBuilder from three filters. The first
 * never matches and only tracks scanning state. The second finds Atlas or heart-rate devices and
 * is added on the first run only. The third matches remembered but unconnected addresses. An Atlas
 * device that is found goes through a shoe gear lookup, and the registered auto-detect callbacks
 * are then notified unless a workout is being recorded. Shared state decides whether a new run may
 * start and whether late results are acted on: the current task, the respond flag and the
 * first-run flag.
 */
package com.velvadex.android.device.managers

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import androidx.annotation.VisibleForTesting

import com.velvadex.android.R
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.common.SystemSettings
import com.velvadex.android.device.BluetoothDebugUtil
import com.velvadex.android.device.LocationPermissionLevel
import com.velvadex.android.device.atlas.ShoeGearLookupTask
import com.velvadex.android.device.atlas.firmware.AtlasFirmwareUpdateManager
import com.velvadex.android.record.RecordTimer
import com.velvadex.android.sensor.SensorDataEmitter
import com.velvadex.android.sensor.btle.BtleDescriptor
import com.ua.qualevel.control.autoDetect.AtlasAutoDetectDeviceFilter
import com.ua.dalnelia.Device
import com.ua.dalnelia.DiscoveryResult
import com.ua.dalnelia.ScanFailure
import com.ua.logging.tags.UaLogTags
import com.ua.dalnelia.DeviceFilter
import com.ua.dalnelia.DeviceOrFilter
import com.ua.dalnelia.SimpleFilter
import com.ua.dalnelia.TimeoutFilter
import com.ua.dalnelia.ble.BleDevice
import com.ua.dalnelia.ble.scan.AddressFilter

import java.util.concurrent.CopyOnWriteArraySet

import unnamed.AbstractDeviceCallback
import unnamed.AutoDetectCallback
import unnamed.AutoDetectManager
import unnamed.BaseDeviceManager
import unnamed.BaseWorkTask
import unnamed.CallbackBuilder
import unnamed.ScanRequest
import unnamed.AtlasDeviceFilter
import unnamed.BleDeviceWrapperFactory
import unnamed.DeviceWrapperFactory
import unnamed.DeviceFoundListener
import com.ua.dalnelia.DeviceLog
import unnamed.DispatcherProvider
import unnamed.HeartRateDeviceFilter
import unnamed.HeartRateFilterPredicate
import unnamed.ScanListener
import unnamed.AtlasScanManager
import unnamed.PreScanFilter

class DeviceAutoDiscoveryManager(
    private val baseDeviceManager: BaseDeviceManager,
    private val atlasScanManager: AtlasScanManager,
    private val autoDetectManager: AutoDetectManager,
    private val atlasFirmwareUpdateManager: AtlasFirmwareUpdateManager,
    private val appContext: Context,
    private val systemSettings: SystemSettings,
    private val recordTimer: RecordTimer,
    private val dispatcherProvider: DispatcherProvider,
    private val sensorDataEmitter: SensorDataEmitter
) {
    /**
     * The listener for the current discovery scan. beginDeviceScan replaces it with a new
     * instance, and its cancel() sets it back to null.
     */
    private var deviceDiscoveryCallback: MyDeviceDiscoveryCallback? = null

    /**
     * Non-null while an auto-detect run is in flight. A new run starts only when this is null, so
     * repeated start calls during a run are ignored. The task clears it when it finishes.
     */
    private var autoDetectAndAutoConnectToDevicesTask: AutoDetectAndAutoConnectToAvailableDevicesTask? = null
    /**
     * Created only on the first auto-detect run and kept afterwards, so
     * disconnectAutoDetectedDevices does nothing until that run has happened.
     */
    private var atlasAutoDetectCallback: DeviceDiscoveryAtlasAutoDetectCallback? = null
    /**
     * A copy-on-write set, so notifyAtlasShoeAutoDetected can iterate while callbacks are being
     * added. Adding an equal callback twice still notifies it once.
     */
    private val autoDetectCallbacks = CopyOnWriteArraySet<AutoDetectCallback>()

    /**
     * Written only by AutoDetectAndConnectScanListener, so it reflects the auto-detect scan and
     * not the discovery scan started by beginDeviceScan.
     */
    private var _isScanning = false
    val isScanning: Boolean
        get() = _isScanning

    // cleared when auto detect is cancelled so that late scan results are ignored
    private var shouldRespondToAutoDetectScanResults = true

    /**
     * Lets addAutoDetectFilters add the Atlas/heart-rate filter only once in this manager's
     * lifetime. Later runs add only the tracking filter and the remembered-address filter.
     */
    private var isFirstAutoDetect = true

    /**
     * Bonded maps to PAIRED. Both bonding and none map to NOT_PAIRED, so a bond still in progress
     * counts as unpaired. Any other value maps to UNKNOWN.
     */
    private fun getBluetoothState(device: BluetoothDevice): BtleDescriptor.BluetoothState {
        return when (device.bondState) {
            BluetoothDevice.BOND_BONDED -> BtleDescriptor.BluetoothState.PAIRED
            BluetoothDevice.BOND_BONDING, BluetoothDevice.BOND_NONE -> BtleDescriptor.BluetoothState.NOT_PAIRED
            else -> BtleDescriptor.BluetoothState.UNKNOWN
        }
    }

    fun setDeviceDiscoveryCallback(deviceDiscoveryCallback: MyDeviceDiscoveryCallback?) {
        this.deviceDiscoveryCallback = deviceDiscoveryCallback
    }

    fun beginDeviceScan(filter: DeviceFilter, preScanFilter: PreScanFilter) {
        val autoConnect = R.string.autoConnect
        MmfLogger.info(javaClass, " beginDeviceScan filter = [$filter], autoConnect = [$autoConnect]")

        // cancel() only clears the field through setDeviceDiscoveryCallback(null). The next lines
        // install a new listener, so each scan starts with an empty device map.
        deviceDiscoveryCallback?.cancel()
        deviceDiscoveryCallback = null
        
        val callback = MyDeviceDiscoveryCallback()
        deviceDiscoveryCallback = callback
        // The scan is given a timeout of 15 * 1000L = 15 000 ms as a Long.
        baseDeviceManager.startScan(filter, callback, 15 * 1000L, 1, preScanFilter)
    }

    fun stopDeviceScan() {
        MmfLogger.info(javaClass, " stopDeviceScan ")
        baseDeviceManager.stopScan()
    }

    /**
     * Resetting the respond flag before creating the task means results are acted on again after
     * an earlier cancel had turned them off.
     */
    fun autoDetectAndAutoConnectToAvailableDevices(
        rememberedDevices: List<Device>?,
        unconnectedRememberedDevices: List<Device>?,
        autoConnectionCallback: ScanListener
    ) {
        if (autoDetectAndAutoConnectToDevicesTask == null) {
            MmfLogger.debug(javaClass, "Starting Auto Detect", UaLogTags.BLUETOOTH, UaLogTags.SCAN, UaLogTags.ATLAS)
            shouldRespondToAutoDetectScanResults = true
            autoDetectAndAutoConnectToDevicesTask =
                AutoDetectAndAutoConnectToAvailableDevicesTask(rememberedDevices, unconnectedRememberedDevices, autoConnectionCallback)
            autoDetectAndAutoConnectToDevicesTask?.execute()
        }
    }
    
    /**
     * Stopping the scan and clearing the respond flag happen even when no task exists. A scan
     * result that arrives afterwards is then dropped by onDeviceFound and starts no gear lookup.
     */
    fun cancelAutoDetectAndAutoConnect() {
        autoDetectAndAutoConnectToDevicesTask?.let {
            MmfLogger.debug(javaClass, "Canceling Auto Detect", UaLogTags.BLUETOOTH, UaLogTags.SCAN, UaLogTags.ATLAS)
            it.clear()
            autoDetectAndAutoConnectToDevicesTask = null
        }
        
        autoDetectManager.scanManager.stopScan()
        shouldRespondToAutoDetectScanResults = false
    }
    
    fun disconnectAutoDetectedDevices() {
        atlasAutoDetectCallback?.disconnectAutoDetectDevice()
    }

    fun addAutoDetectCallback(autoDetectCallback: AutoDetectCallback) {
        autoDetectCallbacks.add(autoDetectCallback)
    }

    /**
     * While a workout is recording, no callback is told anything. The lookup's onSuccess applies
     * the same check and disconnects the device instead.
     */
    fun notifyAtlasShoeAutoDetected() {
        if (!recordTimer.isRecordingWorkout) {
            for (callback in autoDetectCallbacks) {
                callback.onAtlasShoeAutoDetected()
            }
        }
    }
    
    /**
     * NoFilter is registered first with the scanning-state listener, so that listener is part of
     * every request this method builds.
     */
    internal fun autoDetectAndConnectToDevices(
        rememberedDevices: List<Device>?,
        unconnectedRememberedDevices: List<Device>?,
        autoConnectionCallback: ScanListener
    ) {
        val builder = CallbackBuilder()
        builder.addFilter(NoFilter(), AutoDetectAndConnectScanListener())
        
        /*
         * Add filters for each of the new types here
         */
        val configuredBuilder = addAutoConnectAddressFilters(
            addAutoDetectFilters(builder, rememberedDevices),
            unconnectedRememberedDevices,
            autoConnectionCallback
        )
        val scanCallback = ScanRequest()
        scanCallback.filters = configuredBuilder.filterOrder
        scanCallback.listeners = configuredBuilder.callbacks
        if (scanCallback.getFilters().isEmpty()) {
            MmfLogger.error(javaClass, "Will not auto detect. There are no filters.",
                UaLogTags.BLUETOOTH, UaLogTags.SCAN, UaLogTags.ATLAS)
            return
        }
        MmfLogger.info(
            javaClass,
            "Scan will start with ${scanCallback.getFilters().size} filter(s)",
            UaLogTags.BLUETOOTH, UaLogTags.CONNECTION
        )

        // only scan while the Bluetooth adapter is available and enabled
        val defaultAdapter = BluetoothAdapter.getDefaultAdapter()
        if (defaultAdapter != null && defaultAdapter.isEnabled) {
            // Joining every registered filter into one OR filter lets a single scan serve all
            // listeners. A device is reported if any filter matches. The scan gets a 60 000 ms
            // timeout.
            val filter = DeviceOrFilter(*scanCallback.getFilters())
            autoDetectManager.scanManager.startScan(filter, scanCallback, 60000L, 3, null)
            return
        }
        // When the adapter is missing or off, no scan starts. NOT_ENABLED is reported through the
        // request itself instead.
        DeviceLog.error(listOf(UaLogTags.CONNECTION), "cc0", "Bluetooth not enabled")
        scanCallback.onScanFailed(ScanFailure.NOT_ENABLED)
    }

    /**
     * Only the first call adds a filter; every later call returns the builder unchanged. The flag
     * is cleared before the filter is built, so even that first run is never repeated.
     */
    @VisibleForTesting
    internal fun addAutoDetectFilters(builder: CallbackBuilder, rememberedDevices: List<Device>?): CallbackBuilder {
        if (isFirstAutoDetect) {
            MmfLogger.info(javaClass, "Adding Auto Detect Callback", UaLogTags.BLUETOOTH, UaLogTags.SCAN, UaLogTags.ATLAS)
            isFirstAutoDetect = false

            atlasAutoDetectCallback = DeviceDiscoveryAtlasAutoDetectCallback(baseDeviceManager)
            
            // The base filter matches an Atlas device or a heart-rate device.
            var filter: DeviceFilter = DeviceOrFilter(
                AtlasDeviceFilter(null),
                HeartRateDeviceFilter(true, null, HeartRateFilterPredicate())
            )

            // A null list leaves the plain OR filter in place. An empty list still wraps it, with
            // an empty remembered-address set.
            if (rememberedDevices != null) {
                val autoDetectFilter = AtlasAutoDetectDeviceFilter()
                autoDetectFilter.atlasScanManager = atlasScanManager
                autoDetectFilter.filter = filter
                autoDetectFilter.rememberedAddresses = HashSet(rememberedDevices.size)
                for (rememberedDevice in rememberedDevices) {
                    autoDetectFilter.rememberedAddresses.add(rememberedDevice.address)
                }
                filter = autoDetectFilter
            }
            val timeoutFilter = TimeoutFilter()
            timeoutFilter.deviceFilter = filter
            // 30000 * 2 = 60 000 ms, after which the wrapped filter stops applying.
            timeoutFilter.timeoutInMillis = (30000 * 2).toLong()
            builder.addFilter(timeoutFilter, atlasAutoDetectCallback)
        }
        return builder
    }

    /**
     * Example: three unconnected devices where one address fails checkBluetoothAddress give a
     * filter with two addresses, registered with autoConnectionCallback. A null list, an empty
     * list or all-invalid addresses leave the builder unchanged.
     */
    @VisibleForTesting
    internal fun addAutoConnectAddressFilters(
        builder: CallbackBuilder,
        unconnectedRememberedDevices: List<Device>?,
        autoConnectionCallback: ScanListener
    ): CallbackBuilder{
        val addressFilter = AddressFilter()
        val classes: MutableList<Class<*>> = ArrayList()
        addressFilter.deviceTypes = classes
        addressFilter.addresses = HashSet()

        // Matches are limited to these two device wrapper types.
        classes.add(BleDeviceWrapperFactory::class.java)
        classes.add(DeviceWrapperFactory::class.java)

        // Store MAC addresses to allow auto connect
        if (!unconnectedRememberedDevices.isNullOrEmpty()) {
            for (device in unconnectedRememberedDevices) {
                val address = device.address
                // checkBluetoothAddress accepts only the upper-case colon-separated form, so
                // lower-case addresses are skipped here as invalid.
                if(!BluetoothAdapter.checkBluetoothAddress(address)){
                    DeviceLog.warn("Address %s is invalid, not adding to filter", address)
                    continue
                }
                addressFilter.addresses.add(address)
            }
        } else {
            DeviceLog.info(
                listOf(UaLogTags.CONNECTION, UaLogTags.SCAN, UaLogTags.BLUETOOTH),
                TAG,
                "Will not scan for HR/Atlas device, already connected or connecting"
            )
        }

        // If there are no address filters then return the original builder as is
        if (addressFilter.addresses.isNotEmpty()) {
            logAddressList(addressFilter)
            builder.addFilter(addressFilter, autoConnectionCallback)
        }

        return builder
    }
    
    /**
     * onDeviceFound keeps the device and starts a ShoeGearLookupTask with this object as its
     * callback, so the lookup result comes back through onSuccess or onFailure. Only the most
     * recent device is kept, and a disconnect applies to that one.
     */
    inner class DeviceDiscoveryAtlasAutoDetectCallback constructor(private val deviceManager: BaseDeviceManager) :
        AbstractDeviceCallback(deviceManager), DeviceFoundListener {
        private val TAG = DeviceDiscoveryAtlasAutoDetectCallback::class.java.simpleName
        private var bleDevice: BleDevice? = null
        
        fun disconnectAutoDetectDevice() {
            bleDevice?.let {
                DeviceLog.info(listOf(UaLogTags.CONNECTION), TAG, "- AutoDetect disconnect called")
                autoDetectManager.disconnect(it)
            }
        }
        
        override fun onDeviceFound(device: BleDevice) {
            // Devices reported after a cancel start no lookup and do not replace the stored
            // device.
            if (shouldRespondToAutoDetectScanResults) {
                this.bleDevice = device
                DeviceLog.info(listOf(UaLogTags.CONNECTION), TAG, "AutoDetect gear lookup start for: ${device.address}")
                ShoeGearLookupTask(deviceManager, atlasFirmwareUpdateManager, this, dispatcherProvider).execute(device)
            }
        }

        override fun onSuccess() {
            DeviceLog.info(listOf(UaLogTags.CONNECTION), TAG, "- AutoDetect gear lookup success, posting event for: ${bleDevice?.address}")
            // A shoe found during a recording is disconnected instead of being announced.
            if (recordTimer.isRecordingWorkout) {
                disconnectAutoDetectedDevices()
            } else {
                notifyAtlasShoeAutoDetected()
            }
        }

        /**
         * A failed lookup leaves no auto-detected connection open.
         */
        override fun onFailure(e: Exception) {
            DeviceLog.info(listOf(UaLogTags.CONNECTION), TAG, "- AutoDetect gear lookup failure for: ${bleDevice?.address}. Error: ${e.message}")
            disconnectAutoDetectDevice()
        }

        override fun onDeviceNotFound() {
            DeviceLog.info(listOf(UaLogTags.CONNECTION), TAG, "- AutoDetect device not found")
        }
    }

    // never matches; only registered so the scan state can be tracked
    inner class NoFilter : SimpleFilter() {
        override fun isMatch(device: Device): Boolean {
            return false
        }
    }

    /**
     * Tracks only scan lifecycle for isScanning. A failure clears the flag just as a normal stop
     * does.
     */
    inner class AutoDetectAndConnectScanListener : ScanListener {
        override fun onScanStarted() {
            _isScanning = true
        }

        override fun onDeviceDiscovered(result: DiscoveryResult) {
        }

        override fun onDeviceUpdated(result: DiscoveryResult) {
        }

        override fun onScanStopped() {
            _isScanning = false
        }

        override fun onScanFailed(failure: ScanFailure) {
            _isScanning = false
        }
    }

    inner class MyDeviceDiscoveryCallback : ScanListener {
        /**
         * Keyed by device address, so a later result for the same address replaces the earlier
         * one.
         */
        private val deviceMap = HashMap<String, DiscoveryResult>()

        /**
         * CANCEL CALLBACK
         */
        fun cancel() {
            // Clears the outer manager's field whether or not this instance is still the one
            // stored there.
            setDeviceDiscoveryCallback(null)
        }

        override fun onScanStarted() {
            MmfLogger.debug(DeviceAutoDiscoveryManager::class.java, "- Scan started")
        }

        override fun onScanStopped() {
            MmfLogger.debug(DeviceAutoDiscoveryManager::class.java, "- Scan stopped")
        }

        /**
         * The cast requires every discovered device to be a BleDevice. A result with a null device
         * is ignored.
         */
        override fun onDeviceDiscovered(discoveryResult: DiscoveryResult) {
            val device = discoveryResult.device
            device?.let {
                val address: String = it.address
                val btDevice = (it as BleDevice).bluetoothDevice

                deviceMap[address] = discoveryResult

                val descriptor = BtleDescriptor()
                descriptor.device = it
                descriptor.bluetoothDevice = btDevice
                descriptor.name = it.name
                // The pairing state is read from the bond state at the moment of discovery and is
                // not updated afterwards.
                descriptor.state = getBluetoothState(btDevice)

                sensorDataEmitter.updateBTLEDeviceFound(descriptor)
            }
        }

        /**
         * Updates refresh the stored result only; nothing is sent to the emitter again.
         */
        override fun onDeviceUpdated(discoveryResult: DiscoveryResult) {
            discoveryResult.device?.let { device ->
                deviceMap[device.address] = discoveryResult
            }
        }

        /**
         * Only NOT_ENABLED is passed to the emitter as a Bluetooth error; other failures are only
         * logged.
         */
        override fun onScanFailed(scanFailure: ScanFailure) {
            MmfLogger.debug(DeviceAutoDiscoveryManager::class.java, "- Scan failed failure = [$scanFailure]")
            if (scanFailure == ScanFailure.NOT_ENABLED) {
                sensorDataEmitter.updateSensorBTError()
            }
        }
    }

    inner class AutoDetectAndAutoConnectToAvailableDevicesTask(
        private val rememberedDevices: List<Device>?,
        private val unconnectedRememberedDevices: List<Device>?,
        private val autoConnectionCallback: ScanListener
    ) : BaseWorkTask<Void?, Void?>(dispatcherProvider) {
        
        /**
         * Example: Bluetooth on, location service on, but a location level other than FINE. The
         * task logs an error and returns null without scanning, and onSuccess still runs and
         * clears the task.
         */
        override suspend fun doWork(input: Void?): Void? {
            BluetoothDebugUtil.logBluetoothDebug(appContext)
            
            val bluetoothEnabled = systemSettings.isBluetoothEnabled
            val locationLevel = systemSettings.currentLocationPermissionLevel
            val locationEnabled = systemSettings.isLocationServiceEnabled
            
            logBluetoothAndLocationStatus(bluetoothEnabled, locationEnabled, locationLevel)
            
            // don't auto detect if Bluetooth is disabled or we lack the permissions for BLE scans
            if (locationEnabled && bluetoothEnabled && locationLevel == LocationPermissionLevel.FINE) {
                autoDetectAndConnectToDevices(rememberedDevices, unconnectedRememberedDevices, autoConnectionCallback)
            } else {
                MmfLogger.error(
                    AutoDetectAndAutoConnectToAvailableDevicesTask::class.java,
                    "Location or Bluetooth is disabled, or not enough permissions",
                    UaLogTags.SCAN, UaLogTags.CONNECTION, UaLogTags.BLUETOOTH
                )
            }
            return null
        }

        /**
         * The identity check stops a finished older task from clearing the reference to a newer
         * task that started after a cancel.
         */
        override fun onSuccess(output: Void?) {
            clear()
            if (autoDetectAndAutoConnectToDevicesTask === this) {
                autoDetectAndAutoConnectToDevicesTask = null
            }
        }

        override fun onError(exception: Exception) {
            MmfLogger.error(DeviceAutoDiscoveryManager::class.java, "Error auto connecting", exception, UaLogTags.AUTO_DETECT)
            clear()
            if (autoDetectAndAutoConnectToDevicesTask === this) {
                autoDetectAndAutoConnectToDevicesTask = null
            }
        }

        /**
         * Writes two localized status lines, one for Bluetooth and one for location, which also
         * includes the permission level name.
         */
        private fun logBluetoothAndLocationStatus(
            bluetoothEnabled: Boolean, 
            locationEnabled: Boolean, 
            locationLevel: LocationPermissionLevel
        ) {
            val btPassed = if (bluetoothEnabled) "Enabled" else "Disabled"
            val locPassed = if (locationEnabled) "Enabled" else "Disabled"
            
            val bluetoothCheckString = appContext.getString(R.string.connection_bt_check, btPassed)
            val locationCheckString = appContext.getString(R.string.connection_loc_check, locPassed, locationLevel.name)
            
            MmfLogger.info(
                AutoDetectAndAutoConnectToAvailableDevicesTask::class.java,
                bluetoothCheckString,
                UaLogTags.SCAN, UaLogTags.CONNECTION, UaLogTags.BLUETOOTH
            )
            MmfLogger.info(
                AutoDetectAndAutoConnectToAvailableDevicesTask::class.java,
                locationCheckString,
                UaLogTags.SCAN, UaLogTags.CONNECTION
            )
        }
    }

    private fun logAddressList(addressFilter: AddressFilter) {
        val stringBuilder = StringBuilder("{")
        // Copies the addresses before iterating. Two addresses A and B produce "{A, B, }", with a
        // trailing separator.
        val arrayCopy = ArrayList(addressFilter.addresses)
        for (addr in arrayCopy) {
            stringBuilder.append(addr).append(", ")
        }
        stringBuilder.append("}")

        val addressList = appContext.getString(R.string.connection_scan_list, stringBuilder.toString())
        DeviceLog.info(listOf(UaLogTags.CONNECTION, UaLogTags.SCAN, UaLogTags.BLUETOOTH), TAG, addressList)
    }

    companion object {
        /**
         * Used by the outer class's logs. DeviceDiscoveryAtlasAutoDetectCallback declares its own
         * TAG, which hides this one inside it.
         */
        private const val TAG = "DeviceAutoDiscoveryManager"
    }
}
