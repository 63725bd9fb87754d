/*
 * Coordinates Bluetooth sensor devices, mainly Atlas shoes and heart-rate sensors, around one
 * shared BaseDeviceManager: it remembers devices, scans for them, auto-connects and reports scan
 * status. The init block builds the shared manager lazily through baseDeviceManager, then hands
 * that instance to RememberedDeviceManager and DeviceAutoDiscoveryManager, so all three work on
 * the same device state. An activity registered through ShoeUiManager is held weakly; while it is
 * alive and no workout is recording, auto-detect scans for remembered devices that are not yet
 * connected. Scan results reach AutoConnectionOnDiscoveryCallback, which checks the stored
 * auto-connect state and then calls connect. Bluetooth state and permission results restart or
 * cancel that cycle, and scan progress is published through scanStatus.
 */
package com.velvadex.android.device

import android.bluetooth.BluetoothAdapter
import android.content.Context
import androidx.annotation.VisibleForTesting
import com.velvadex.android.R
import com.velvadex.android.activity.device.atlas.DeviceWrapperCache
import com.velvadex.android.analytics.DeviceManagerAnalyticsWrapper
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.common.PermissionsManager
import com.velvadex.android.common.SystemFeatures
import com.velvadex.android.common.SystemSettings
import com.velvadex.android.device.atlas.AtlasDeviceWrapper
import com.velvadex.android.device.atlas.AtlasScanStatus
import com.velvadex.android.device.atlas.AtlasV2Shoe
import com.velvadex.android.device.atlas.firmware.AtlasFirmwareUpdateManager
import com.velvadex.android.device.autodetect.AutoDetectFragment
import com.velvadex.android.device.data.DeviceWrapper
import com.velvadex.android.device.data.HeartRateDeviceWrapper
import com.velvadex.android.device.managers.ConnectionStateManager
import com.velvadex.android.device.managers.DeviceAutoDiscoveryManager
import com.velvadex.android.device.managers.RememberedDeviceManager
import com.velvadex.android.record.RecordTimer
import com.velvadex.android.record.popups.PopupCoordinator
import com.velvadex.android.record.popups.PopupDataEmitter
import com.velvadex.android.sensor.HwSensorEnum
import com.velvadex.android.sensor.SensorDataEmitter
import com.ua.dalnelia.Device
import com.ua.dalnelia.DeviceFilter
import com.ua.dalnelia.DeviceOrFilter
import com.ua.dalnelia.DeviceLog
import com.ua.dalnelia.DiscoveryResult
import com.ua.dalnelia.ScanFailure
import com.ua.logging.tags.UaLogTags
import com.ua.zenvenix.user.UserManagerImpl
import dagger.hilt.android.qualifiers.ApplicationContext
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.firstOrNull
import unnamed.AtlasDeviceFilter
import unnamed.AtlasScanManager
import unnamed.AutoDetectManager
import unnamed.BaseDeviceManager
import unnamed.ConfigurationFactory
import unnamed.MockDeviceManager
import unnamed.AtlasV2Device
import unnamed.AtlasV2FallbackDevice
import unnamed.AutoDetectCallback
import unnamed.AutoDetectDismissListener
import androidx.appcompat.app.AppCompatActivity
import unnamed.BleDeviceWrapperFactory
import unnamed.ConnectStrategy
import unnamed.DeviceFilterConfig
import unnamed.DeviceManagerBuilder
import unnamed.DeviceWrapperFactory
import unnamed.DispatcherProvider
import unnamed.EventTracker
import unnamed.FilterCriteria
import com.ua.zenvenix.gear.GearManager
import unnamed.HeartRateDeviceFilter
import unnamed.HeartRateFilterPredicate
import unnamed.HrDeviceStateStorage
import unnamed.MutableObservableValue
import unnamed.ObservableValue
import unnamed.PreScanFilter
import unnamed.ScanListener
import unnamed.UacfServiceClientFactory
import com.ua.zenvenix.premium.user.UserManager
import unnamed.collectIn
import unnamed.collectNullableIn

/**
 * One app-wide instance that also acts as the AutoDetectCallback of its
 * DeviceAutoDiscoveryManager, so Atlas auto-detection ends in onAtlasShoeAutoDetected.
 */
@Singleton
class DeviceManagerWrapper @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val permissionsManager: PermissionsManager,
    private val userManager: UserManager,
    private val recordTimer: RecordTimer,
    gearManager: GearManager,
    systemSettings: SystemSettings,
    private val systemFeatures: SystemFeatures,
    atlasV2DeviceWrapperProvider: Provider<AtlasV2Shoe>,
    heartRateDeviceWrapperProvider: Provider<HeartRateDeviceWrapper>,
    private val deviceManagerAnalyticsWrapper: DeviceManagerAnalyticsWrapper,
    atlasFirmwareUpdateManager: AtlasFirmwareUpdateManager,
    private val connectionStateManager: ConnectionStateManager,
    private val versionManager: VersionManager,
    private val dispatcherProvider: DispatcherProvider,
    private val popupDataEmitter: PopupDataEmitter,
    private val sensorDataEmitter: SensorDataEmitter,
) : AutoDetectCallback {

    companion object {
        private const val TAG = "DeviceManagerWrapper"
    }

    /**
     * Field-injected, so it is only set after the constructor has run; the shown code reads it
     * only inside the coroutine launched by checkStateAndAutoConnect.
     */
    @Inject
    lateinit var hrDeviceStateStorage: HrDeviceStateStorage

    /**
     * Backing field of baseDeviceManager; it stays null until that getter is first read.
     */
    private var _baseDeviceManager: BaseDeviceManager? = null

    /**
     * Held weakly so this singleton does not keep an activity alive. A live referent both allows
     * auto-detect to start and supplies the fragment manager for the auto-detect popup.
     */
    private var autoDetectActivity: WeakReference<AppCompatActivity>? = null

    /**
     * Strategy last applied by setConnectStrategyForAll; connect gives it to a wrapper just before
     * connecting it.
     */
    private var connectStrategy: ConnectStrategy? = null

    // Atlas Popup Specific
    private var popupCoordinator: PopupCoordinator? = null

    /**
     * SupervisorJob keeps one failed child, such as a flow collector or an auto-connect check,
     * from cancelling the others; all of them run on the IO dispatcher.
     */
    private val deviceManagerScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Gate read by AutoConnectionOnDiscoveryCallback. It is set true when an auto-detect run
     * starts and false on cancel, so results that arrive after a cancel are ignored.
     */
    private var shouldRespondToAutoConnectScanResults = true

    /**
     * Updated only by the scan callbacks; outside code gets the read-only scanStatus view.
     */
    private val _scanStatus = MutableObservableValue<AtlasScanStatus>()
    val scanStatus: ObservableValue<AtlasScanStatus> get() = _scanStatus


    /**
     * Assigned once in init and only replaced within this class.
     */
    var rememberedDeviceManager: RememberedDeviceManager
        private set

    private var deviceAutoDiscoveryManager: DeviceAutoDiscoveryManager

    init {

        // Runs before the managers below and calls baseDeviceManager, so the shared
        // DeviceManager is created here; the later baseDeviceManager calls all reuse that one
        // instance.
        setupMockDevices(atlasFirmwareUpdateManager)

        rememberedDeviceManager =
                RememberedDeviceManager(baseDeviceManager,
                        atlasV2DeviceWrapperProvider,
                        heartRateDeviceWrapperProvider,
                        userManager,
                        gearManager,
                        systemFeatures,
                        dispatcherProvider)

        deviceAutoDiscoveryManager =
            DeviceAutoDiscoveryManager(
                baseDeviceManager,
                AtlasScanManager(),
                AutoDetectManager(baseDeviceManager),
                atlasFirmwareUpdateManager,
                appContext,
                systemSettings,
                recordTimer,
                dispatcherProvider,
                sensorDataEmitter
            )

        // Registers this wrapper so a detected Atlas shoe is routed to onAtlasShoeAutoDetected.
        deviceAutoDiscoveryManager.addAutoDetectCallback(this)

        // Locks on this wrapper so register and unregister do not interleave. Registering replaces
        // any earlier activity, so only the latest one is tracked, and an auto-detect run is
        // attempted right away.
        ShoeUiManager.registerAutoDetectCallbackActivity = { activity ->
            synchronized(this) {
                autoDetectActivity = WeakReference(activity)
                startAutoDetectAndConnectIfNecessary()
            }
        }

        // Clears the reference only when the same activity unregisters. A late unregister from an
        // older activity therefore cannot cancel a run started for a newer one. Once cleared, the
        // cancel check finds no activity and stops auto-detect.
        ShoeUiManager.unregisterAutoDetectCallbackActivity = { activity ->
            synchronized(this) {
                if (autoDetectActivity?.get() == activity) {
                    autoDetectActivity?.clear()
                    cancelAutoDetectAndConnectIfNecessary()
                }
            }
        }
    }

    /**
     * Forgets the device without naming a sensor type; the overload further down passes one.
     */
    fun forgetRememberedDevice(device: Device) {
        rememberedDeviceManager.forgetRememberedDevice(device)
    }

    /**
     * checks state and cancels autodetect if necessary
     */
    private fun cancelAutoDetectAndConnectIfNecessary() {
        // The Elvis branch runs the cancel only when no live activity is held; while one is still
        // alive, nothing happens.
        autoDetectActivity?.get() ?: cancelAutoDetectAndAutoConnect()
    }

    // Connects the device if its stored auto-connect state is enabled
    private fun checkStateAndAutoConnect(sensorType: HwSensorEnum, device: Device) {
        // Runs off the caller's thread. firstOrNull takes the first emitted value for this
        // address, and a null or false value means no connection attempt.
        deviceManagerScope.launch {
            // Only the current stored value is read; connect skips wrappers that are already
            // connected or connecting.
            if (hrDeviceStateStorage.getAutoConnectState(device.address).firstOrNull() == true) {
                connect(sensorType, device)
            }
        }
    }

    /**
     * Without BLE support, the builder gets no client factory, callbacks or wrapper factories and
     * is built as is. In both cases the listeners below are attached to the manager that is
     * returned; because baseDeviceManager caches that manager, they are attached once.
     */
    private fun createDeviceManager(): BaseDeviceManager {
        val builder = DeviceManagerBuilder(appContext)

        if (systemFeatures.hasBleSupport()) {
            builder.setUacfServiceClientFactory(UacfServiceClientFactory(appContext))
                .setUacfClientEventsCallback(deviceManagerAnalyticsWrapper)
                .setAnalyticsCallback(deviceManagerAnalyticsWrapper)
                .setConnectionStateCallback(connectionStateManager)
                .addDeviceWrapperFactory(DeviceWrapperFactory(appContext.applicationContext))
                .addDeviceWrapperFactory(BleDeviceWrapperFactory(appContext.applicationContext))
                .addDeviceWrapperFactory(
                    DeviceWrapperFactory(appContext)
                )
        }

        return builder.buildSafe().apply {
            deviceManagerScope.launch {

                // Bluetooth turning off cancels auto-detect. Any other state tries to start it,
                // which still requires a registered activity.
                sensorDataEmitter.bluetoothStateChanged.collectIn(this) {
                    BluetoothDebugUtil.logBluetoothDebug(appContext)
                    if (it == BluetoothAdapter.STATE_OFF) {
                        cancelAutoDetectAndAutoConnect()
                    } else {
                        startAutoDetectAndConnectIfNecessary()
                    }
                }

                // Only a result with request code 0 whose grant results include 0, Android's value
                // for a granted permission, restarts auto-detect; null results are skipped.
                permissionsManager.permissionResultFlow.collectNullableIn(this) {
                    if (it != null && it.requestCode == 0 && it.grantResults.contains(0)) {
                        startAutoDetectAndConnectIfNecessary()
                    }
                }
            }

            MmfLogger.debug(
                DeviceManagerWrapper::class.java,
                " onDeviceManagerInitialized baseDeviceManager=$this"
            )
        }
    }

    /**
     * Counts the Atlas wrappers whose import call returned true. For example, with three
     * remembered shoes of which two return true, the log line and the result are both 2.
     */
    fun importWorkoutFile(): Int {
        var syncCount = 0
        rememberedDeviceManager.applyToRememberedAtlasDevices {
            if (it.importWorkoutFile()) {
                syncCount++
            }
        }
        DeviceLog.log("Sync started for %s devices.", syncCount)
        return syncCount
    }

    /**
     * Loads the debug filter config from private preferences before the mock controller is built
     * from DeviceFilterConfig.INSTANCE. Reading baseDeviceManager here is what first creates the
     * shared manager.
     */
    private fun setupMockDevices(atlasFirmwareUpdateManager: AtlasFirmwareUpdateManager) {
        val context = appContext
        if (context != null) {
            DeviceFilterConfig.prefs =
                context.getSharedPreferences("atlas_debug_shared_prefs_name", Context.MODE_PRIVATE)
            DeviceFilterConfig.loadConfig()
            ShoeUiManager.atlasMockController =
                MockDeviceManager(
                    baseDeviceManager, DeviceFilterConfig.INSTANCE, ConfigurationFactory()
                )
            ShoeUiManager.atlasMockFotaManager = atlasFirmwareUpdateManager
        } else {
            // Raised when appContext is null, before any manager has been created.
            throw IllegalArgumentException("Context is null please set via setContext")
        }
    }

    /**
     * start the Atlas autodetect scan if needed
     */
    @VisibleForTesting
    internal fun startAutoDetectAndConnectIfNecessary() {
        // Starts nothing unless a live activity is registered, so Bluetooth or permission events
        // alone cannot open a scan with no screen to show results.
        if (autoDetectActivity?.get() != null) {
            autoDetectAndAutoConnectToAvailableDevices()
        }
    }

    fun autoDetectAndAutoConnectToAvailableDevices() {
        // Skipped while a workout is recording or a scan is already running. The cast requires the
        // injected UserManager to be a UserManagerImpl, otherwise it throws ClassCastException.
        // Logged-out users get no scan.
        if (!recordTimer.isRecordingWorkout && !deviceAutoDiscoveryManager.isScanning) {
            if ((userManager as UserManagerImpl).isUserLoggedIn()) {
                MmfLogger.debug(
                    DeviceManagerWrapper::class.java,
                    "Start Auto Detect", UaLogTags.BLUETOOTH, UaLogTags.SCAN, UaLogTags.ATLAS
                )

                // The device lists are read inside the callback, so they reflect the remembered
                // devices after they have been refreshed for the current user.
                rememberedDeviceManager.updateRememberedDevicesWithLatestForUser {
                    val allRememberedDevices = rememberedDeviceManager.allRememberedDevices
                    val filteredUnconnectedRememberedDevices =
                        getFilteredUnconnectedRememberedDevices(allRememberedDevices)
                    // Reopens the gate that an earlier cancel closed, before the new scan can
                    // report results.
                    shouldRespondToAutoConnectScanResults = true
                    // Users haven't started a workout so not in a WO hence NON_WO
                    setConnectStrategyForAll(DeviceWrapper.NON_WORKOUT_CONNECT_STRATEGY)
                    // The discovery manager gets the full remembered list and the filtered list of
                    // devices still to connect; the filtered list is null when nothing qualifies.
                    deviceAutoDiscoveryManager.autoDetectAndAutoConnectToAvailableDevices(
                        allRememberedDevices,
                        filteredUnconnectedRememberedDevices,
                        AutoConnectionOnDiscoveryCallback()
                    )
                }
            }
        }
    }

    fun beginDeviceScan(filter: DeviceFilter, preScanFilter: PreScanFilter) {
        deviceAutoDiscoveryManager.beginDeviceScan(filter, preScanFilter)
    }

    /**
     * The discovery manager is cancelled first and the gate closed afterwards; results already in
     * flight are then dropped by the callback.
     */
    fun cancelAutoDetectAndAutoConnect() {
        MmfLogger.debug(
            DeviceManagerWrapper::class.java,
            "Cancel Auto Detect", UaLogTags.BLUETOOTH, UaLogTags.SCAN, UaLogTags.ATLAS
        )
        deviceAutoDiscoveryManager.cancelAutoDetectAndAutoConnect()
        shouldRespondToAutoConnectScanResults = false
    }

    /**
     * Disconnects each wrapper given by applyToRememberedAtlasDevices, then drops the connection
     * states tracked by ConnectionStateManager.
     */
    fun clearConnections() {
        rememberedDeviceManager.applyToRememberedAtlasDevices {
            it.disconnect()
        }
        connectionStateManager.clearConnectionStates()
    }

    /**
     * Writes a Bluetooth debug log line before doing anything else.
     */
    fun connect(sensorType: HwSensorEnum, device: Device) {
        BluetoothDebugUtil.logBluetoothDebug(appContext)

        // Remembering comes first so that a newly discovered device has a wrapper for the lookup
        // below. A missing wrapper, or one already connected or connecting, makes the call a
        // no-op, which makes repeated calls for the same device harmless.
        rememberedDeviceManager.rememberDevice(device)
        val deviceWrapper = getRememberedDevice(sensorType, device.address)
        if (deviceWrapper != null && !deviceWrapper.isConnected && !deviceWrapper.isConnecting) {
            // The current strategy, which may be null, is set before connect so that this attempt
            // uses it.
            deviceWrapper.setConnectStrategy(connectStrategy)
            deviceWrapper.connect()
        }
    }

    /**
     * The numeric id is mapped through HwSensorEnum.getHwSensorEnum; only wrappers of that type
     * that report connected are disconnected.
     */
    fun disconnectDevicesWithSensorId(sensorId: Int) {
        getRememberedDevices(HwSensorEnum.getHwSensorEnum(sensorId)).values.forEach {
            if (it.isConnected) {
                it.disconnect()
            }
        }
    }

    fun forgetAllRememberedDevices() {
        rememberedDeviceManager.forgetAllRememberedDevices()
    }

    fun forgetRememberedDevice(device: Device, sensorType: HwSensorEnum) {
        rememberedDeviceManager.forgetRememberedDevice(device, sensorType)
    }

    // --- Atlas ---
    fun getAtlasState(address: String?): String {
        // Returns one of three strings: "false" for a null, empty or unremembered address,
        // "connected" when the remembered wrapper is connected, and "selected" when it is
        // remembered but not connected.
        if (address.isNullOrEmpty()) {
            return "false"
        }
        val deviceWrapper = rememberedDeviceManager.getRememberedAtlasDevice(address)
        return if (deviceWrapper == null) {
            "false"
        } else if (deviceWrapper.isConnected) {
            "connected"
        } else {
            "selected"
        }
    }

    /**
     * The first read builds the manager through createDeviceManager and caches it; every later
     * read returns that same instance.
     */
    val baseDeviceManager: BaseDeviceManager get() {
        return this._baseDeviceManager
            ?: run {
                this.createDeviceManager().also {
                    this._baseDeviceManager = it
                }
            }
    }

    /**
     * Null unless a remembered ATLAS_V2 wrapper reports connected. It then returns the first
     * connected AtlasV2Device, or, if there is none, the first connected AtlasV2FallbackDevice.
     */
    val connectedAtlas: Device? get() {
        return if (isConnected(HwSensorEnum.ATLAS_V2)) {
            val deviceManager = baseDeviceManager
            return deviceManager
                    .getConnectedDevices(AtlasV2Device::class.java)
                    .firstOrNull() as Device?
                    ?: run {
                        deviceManager.getConnectedDevices(AtlasV2FallbackDevice::class.java).firstOrNull() as Device?
                    }
        } else null
    }


    fun getDeviceBySerialNumber(serialNumber: String): AtlasDeviceWrapper? {
        return rememberedDeviceManager.getDeviceBySerialNumber(serialNumber)
    }

    /**
     * A null or empty address only triggers a warning; a cache is still built and initialised with
     * that address.
     */
    fun getDeviceCache(deviceAddress: String?): DeviceWrapperCache {
        if (deviceAddress.isNullOrEmpty()) {
            DeviceLog.warn(
                listOf(UaLogTags.VALIDATION),
                TAG,
                "returning device cache for invalid device address"
            )
        }

        val dwc = DeviceWrapperCache(appContext)
        dwc.init(deviceAddress)
        return dwc
    }

    /**
     * Returns remembered Atlas and heart-rate devices that still need a scan. Example: for
     * remembered shoe A, heart-rate strap H and unrelated device X, with an Atlas already
     * connected, X matches neither filter, A is skipped and the result is [H]. Null input gives
     * null.
     */
    fun getFilteredUnconnectedRememberedDevices(rememberedDevices: List<Device>?): List<Device>? {
        val filteredRememberedDevices = ArrayList<Device>()
        rememberedDevices ?: return null
        val atlasFilter = AtlasDeviceFilter(FilterCriteria(0))
        val hrFilter = HeartRateDeviceFilter(
            false,
            FilterCriteria(0),
            HeartRateFilterPredicate()
        )

        val atlasOrHrFilters: DeviceFilter =
            DeviceOrFilter(
                DeviceOrFilter(
                    atlasFilter,
                    hrFilter
                )
            )
        val atlasDevices = HashSet<Device>()
        val hrDevices = HashSet<Device>()

        // Devices matching neither filter are left out; matches are grouped as Atlas or heart
        // rate.
        for (device in rememberedDevices) {
            if (atlasOrHrFilters.isMatch(device)) {
                // The Atlas filter is checked first, so a device matching both filters goes to the
                // Atlas group.
                if (atlasFilter.isMatch(device)) {
                    atlasDevices.add(device)
                } else {
                    hrDevices.add(device)
                }
            }
        }

        // Every Atlas device is left out when either Atlas generation is connected, or when an
        // ATLAS or ATLAS_V2 wrapper is connecting.
        if (isAtlasConnected || isConnecting(HwSensorEnum.ATLAS) || isConnecting(HwSensorEnum.ATLAS_V2)) {
            DeviceLog.info(
                listOf(UaLogTags.CONNECTION, UaLogTags.SCAN, UaLogTags.BLUETOOTH),
                TAG,
                " Will not scan for Atlas device, already connected or connecting"
            )
        } else {
            for (device in atlasDevices) {
                DeviceLog.info(
                    listOf(UaLogTags.CONNECTION, UaLogTags.SCAN, UaLogTags.BLUETOOTH),
                    TAG,
                    "Will scan for Atlas device BDA: %s",
                    device.address
                )
                filteredRememberedDevices.add(device)
            }
        }

        // Heart-rate devices are handled in the same way, checking both HEART_RATE and
        // UA_HEARTRATE wrappers.
        if (isHeartRateConnected() || isHeartRateConnecting()) {
            DeviceLog.info(
                listOf(UaLogTags.CONNECTION, UaLogTags.SCAN, UaLogTags.BLUETOOTH),
                TAG,
                "Will not scan for HR device, already connected or connecting"
            )
        } else {
            for (device in hrDevices) {
                DeviceLog.info(
                    listOf(UaLogTags.CONNECTION, UaLogTags.SCAN, UaLogTags.BLUETOOTH),
                    TAG,
                    "Will scan for HR device BDA: %s",
                    device.address
                )
                filteredRememberedDevices.add(device)
            }
        }

        // An empty result is returned as null, so callers see null both for no input and for
        // nothing to scan.
        return if (filteredRememberedDevices.isNotEmpty()) filteredRememberedDevices else null
    }

    /**
     * A null address returns null without a lookup.
     */
    fun getRememberedAtlasDevice(deviceAddress: String?): AtlasDeviceWrapper? {
        return deviceAddress?.let { rememberedDeviceManager.getRememberedAtlasDevice(it) }
    }

    val rememberedAtlasDevices: List<AtlasDeviceWrapper> get() {
        return rememberedDeviceManager.rememberedAtlasDevices
    }

    fun getRememberedDevice(sensorType: HwSensorEnum, deviceAddress: String): DeviceWrapper? {
        return rememberedDeviceManager.getRememberedDevice(sensorType, deviceAddress)
    }

    fun getRememberedDevices(sensorType: HwSensorEnum?): Map<String, DeviceWrapper> {
        return rememberedDeviceManager.getRememberedDevices(sensorType)
    }

    fun hasRememberedAtlasDevices(): Boolean {
        return rememberedDeviceManager.hasRememberedAtlasDevices()
    }

    /**
     * True when a wrapper of either Atlas generation reports connected.
     */
    val isAtlasConnected: Boolean get() {
        return isConnected(HwSensorEnum.ATLAS) || isConnected(HwSensorEnum.ATLAS_V2)
    }

    fun isAtlasShoeDeviceAddress(deviceAddress: String?): Boolean {
        return deviceAddress != null && rememberedDeviceManager.getRememberedAtlasDevice(
            deviceAddress
        ) != null
    }

    // --- Atlas v2 ---
    fun isAtlasV2Connected(): Boolean {
        return isConnected(HwSensorEnum.ATLAS_V2)
    }

    /**
     * True when any remembered wrapper of this type reports connected; isConnecting below works
     * the same way for the connecting flag.
     */
    fun isConnected(sensorType: HwSensorEnum): Boolean {
        return rememberedDeviceManager.getRememberedDevices(sensorType).values.firstOrNull { it.isConnected } != null
    }

    fun isConnecting(sensorType: HwSensorEnum): Boolean {
        return rememberedDeviceManager.getRememberedDevices(sensorType).values.firstOrNull { it.isConnecting } != null
    }

    fun isHeartRateConnected(): Boolean {
        return isConnected(HwSensorEnum.HEART_RATE) || isConnected(HwSensorEnum.UA_HEARTRATE)
    }

    fun isHeartRateConnecting(): Boolean {
        return isConnecting(HwSensorEnum.HEART_RATE) || isConnecting(HwSensorEnum.UA_HEARTRATE)
    }

    /**
     * A registered popup coordinator takes over showing the popup; without one, the fragment is
     * shown directly on the tracked activity.
     */
    override fun onAtlasShoeAutoDetected() {
        if (popupCoordinator != null) {
            popupCoordinator!!.showAutoDetect()
        } else {
            showAutoDetect()
        }
    }

    fun registerPopupCoordinator(popupCoordinator: PopupCoordinator) {
        this.popupCoordinator = popupCoordinator
    }

    /**
     * Does nothing when the strategy equals the current one. Otherwise it stores the new value and
     * pushes it to the wrappers returned for a null sensor type, so existing wrappers and later
     * connect calls use the same strategy.
     */
    fun setConnectStrategyForAll(connectStrategy: ConnectStrategy?) {
        if (this.connectStrategy != connectStrategy) {
            this.connectStrategy = connectStrategy
            rememberedDeviceManager.getRememberedDevices(null).values
                .forEach {
                    it.setConnectStrategy(connectStrategy)
                }
        }
    }

    /**
     * Shoe home opens on connect only when no popup coordinator is registered. The fragment is
     * shown only while the tracked activity is alive; both dismiss paths detach the listener and
     * report the ATLAS_AUTO_DETECT popup as finished.
     */
    fun showAutoDetect() {
        // Shoe home should not be displayed on connects that happen from the popup
        ShoeUiManager.shouldOpenShoeHomeOnConnect = popupCoordinator == null
        autoDetectActivity?.get()?.supportFragmentManager?.let { fm ->
            val fragment = AutoDetectFragment()
            fragment.setDismissListener(object : AutoDetectDismissListener {
                override fun onDismiss(autoDetectFragment: AutoDetectFragment) {
                    fragment.setDismissListener(null)
                    popupDataEmitter.updatePopupFinished("ATLAS_AUTO_DETECT")
                }

                // This path also shows the version dialog on the fragment's activity, when it
                // still has one, and records a pairing_blocked event.
                override fun onUpdate(autoDetectFragment: AutoDetectFragment) {
                    fragment.setDismissListener(null)
                    popupDataEmitter.updatePopupFinished("ATLAS_AUTO_DETECT")
                    autoDetectFragment.activity?.let { activity ->
                        versionManager.createVersionDialog(activity).show()
                        val event = EventTracker.startEvent("pairing_blocked")
                        event.addAttribute("shoe_auto_detect", "entry_point")
                        event.addAttribute("26.10.1", "app_version")
                        EventTracker.finishEvent("pairing_blocked")
                    }
                }
            })
            fragment.show(fm, null)
        }
    }

    fun stopDeviceScan() {
        deviceAutoDiscoveryManager.stopDeviceScan()
    }

    /**
     * Clears the coordinator only if the one passed in is the one registered, so an older caller
     * cannot remove a newer coordinator.
     */
    fun unregisterPopupCoordinator(popupCoordinator: PopupCoordinator) {

        if (this.popupCoordinator == popupCoordinator) {
            this.popupCoordinator = null
        }
    }

    // --- Record ---

    fun updateAtlasRecordStatus(atlasGearSelected: Boolean) {
        // Workout start is signalled only while recording with Atlas gear selected; every other
        // combination, including recording without Atlas gear, sends stop to each Atlas wrapper.
        if (recordTimer.isRecordingWorkout && atlasGearSelected) {
            rememberedDeviceManager.applyToRememberedAtlasDevices {
                it.onStartWorkout()
            }
        } else {
            rememberedDeviceManager.applyToRememberedAtlasDevices {
                it.onStopWorkout()
            }
        }
    }

    /**
     * The user's measurement system changed: each connected shoe saves its gear again, which
     * reads the user's current measurement system.
     */
    fun onMeasurementSystemChanged() {
        rememberedDeviceManager.applyToRememberedAtlasDevices {
            // Disconnected shoes are skipped, so their gear is not saved again here.
            if (it.isConnected) {
                it.updateUserGear()
            }
        }
    }

    /**
     * An inner class, so it reads and writes the outer wrapper's gate, status and managers
     * directly; a new instance is passed with each auto-detect run.
     */
    inner class AutoConnectionOnDiscoveryCallback : ScanListener {
        private val TAG = AutoConnectionOnDiscoveryCallback::class.java.simpleName
        private var foundDevice = false

        override fun onDeviceDiscovered(discoveryResult: DiscoveryResult) {
            // Results that arrive while the gate is closed, after a cancel, are ignored entirely.
            if (shouldRespondToAutoConnectScanResults) {
                val device = discoveryResult.device
                if (device != null) {
                    val dw: DeviceWrapper? = rememberedDeviceManager.getDeviceWrapperFromDevice(device)
                    if (dw != null) {
                        val type = dw.type
                        // Only wrappers that are neither connected nor connecting go on; whether a
                        // connection follows is decided asynchronously by the stored auto-connect
                        // state.
                        if (!dw.isConnected && !dw.isConnecting) {
                            foundDevice = true
                            val message: String = appContext.getString(R.string.connection_attempt, discoveryResult.device.name)
                            DeviceLog.info(listOf(UaLogTags.CONNECTION, UaLogTags.SCAN), TAG, message)
                            logForDeviceType(type, dw.deviceAddress)
                            checkStateAndAutoConnect(type, dw.device)
                        }
                    } else {
                        DeviceLog.debug(TAG, "- Wrapper was NULL: Name: " + device.name + " Address: " + device.address)
                    }
                }
            }
        }

        /**
         * Maps a sensor type to a log label; any type besides the two Atlas types and UA_HEARTRATE
         * is logged as "Other".
         */
        private fun logForDeviceType(type: HwSensorEnum, address: String) {
            val typeValue: String = when (type) {
                HwSensorEnum.ATLAS -> "Atlas"
                HwSensorEnum.ATLAS_V2 -> "Atlas V2"
                HwSensorEnum.UA_HEARTRATE -> "UA HR"
                else -> "Other"
            }
            DeviceLog.info(listOf(UaLogTags.CONNECTION, UaLogTags.SCAN),
                TAG, "Found %s device BDA: %s attempting connection",
                typeValue, address)
        }

        /**
         * Logs the failure and publishes SCAN_FAILURE to scanStatus observers.
         */
        override fun onScanFailed(scanFailure: ScanFailure) {
            DeviceLog.error(listOf(UaLogTags.CONNECTION, UaLogTags.SCAN),
                    TAG, "Scan for Nearby Remembered Devices Failed $scanFailure")
            _scanStatus.update(AtlasScanStatus.SCAN_FAILURE)
        }

        /**
         * Repeated sightings of a device are ignored; only first discoveries can trigger a
         * connection.
         */
        override fun onDeviceUpdated(discoveryResult: DiscoveryResult) {}
        /**
         * Publishes SCAN_START after logging the localized start message.
         */
        override fun onScanStarted() {
            DeviceLog.info(listOf(UaLogTags.CONNECTION, UaLogTags.SCAN),
                TAG, "${appContext.getString(R.string.connection_scan_start)}")
            _scanStatus.update(AtlasScanStatus.SCAN_START)
        }

        /**
         * Publishes SCAN_STOP after logging the localized stop message.
         */
        override fun onScanStopped() {
            DeviceLog.info(listOf(UaLogTags.CONNECTION, UaLogTags.SCAN),
                TAG, "${appContext.getString(R.string.connection_scan_stopped)}")
            _scanStatus.update(AtlasScanStatus.SCAN_STOP)
        }
    }
}
