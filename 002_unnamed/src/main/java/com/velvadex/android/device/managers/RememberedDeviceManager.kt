package com.velvadex.android.device.managers

import com.velvadex.android.common.SystemFeatures
import com.velvadex.android.device.atlas.AtlasDeviceWrapper
import com.velvadex.android.device.atlas.AtlasV2Shoe
import com.velvadex.android.device.data.DeviceWrapper
import com.velvadex.android.device.data.HeartRateDeviceWrapper
import com.velvadex.android.sensor.HwSensorEnum
import com.ua.dalnelia.Device
import com.ua.zenvenix.gear.GearManager
import com.ua.zenvenix.premium.user.UserManager
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.BaseDeviceManager
import unnamed.DispatcherProvider

/**
 * The devices the user has remembered, each behind the wrapper that connects it: the base device
 * manager's device store keeps the devices, and this class keeps one wrapper per address, grouped
 * by the wrapper's sensor type (Atlas shoes, heart rate monitors).
 */
class RememberedDeviceManager(
    private val baseDeviceManager: BaseDeviceManager,
    private val atlasV2DeviceWrapperProvider: Provider<AtlasV2Shoe>,
    private val heartRateDeviceWrapperProvider: Provider<HeartRateDeviceWrapper>,
    userManager: UserManager,
    gearManager: GearManager,
    private val systemFeatures: SystemFeatures,
    private val dispatcherProvider: DispatcherProvider,
) {

    companion object {
        /**
         * Replaces the wrappers with ones for the devices just read from the store, keeping the
         * wrapper (and its connection) of a device that was already remembered, then calls back.
         */
        @JvmStatic
        fun handleRememberedDevices(
            manager: RememberedDeviceManager,
            onUpdated: Function0<Unit>,
            devices: List<Device>
        ) {
            synchronized(manager.wrappersByType) {
                val previous = manager.wrappersByType.values.flatMap { it.values }.associateBy { it.deviceAddress }
                manager.wrappersByType.clear()
                devices.forEach { device ->
                    manager.putWrapper(previous[device.address] ?: manager.createWrapper(device))
                }
            }
            onUpdated.invoke()
        }
    }

    private val wrappersByType = LinkedHashMap<HwSensorEnum, LinkedHashMap<String, DeviceWrapper>>()

    private val scope = CoroutineScope(SupervisorJob() + dispatcherProvider.main)

    init {
        updateRememberedDevicesWithLatestForUser {}
    }

    /** Every remembered device, of all types. */
    val allRememberedDevices: List<Device>
        get() = getRememberedDevices(null).values.map { it.device }

    val rememberedAtlasDevices: List<AtlasDeviceWrapper>
        get() = getRememberedDevices(null).values.filterIsInstance<AtlasDeviceWrapper>()

    /** Reads the store again off the main thread, then hands the result on there. */
    fun updateRememberedDevicesWithLatestForUser(onUpdated: () -> Unit) {
        scope.launch {
            val devices = withContext(dispatcherProvider.io) { readStoredDevices() }
            handleRememberedDevices(this@RememberedDeviceManager, onUpdated, devices)
        }
    }

    /** Stores the device and gives it a wrapper; a wrapper it already has takes the newer device. */
    fun rememberDevice(device: Device) {
        if (!baseDeviceManager.rememberDevice(device)) {
            return
        }
        synchronized(wrappersByType) {
            val wrapper = getDeviceWrapperFromDevice(device)
            if (wrapper != null) {
                wrapper.device = device
            } else {
                putWrapper(createWrapper(device))
            }
        }
    }

    fun forgetRememberedDevice(device: Device) {
        forgetRememberedDevice(device, null)
    }

    /** Drops the device's wrapper (of the given type, or of any type for null) and the stored device. */
    fun forgetRememberedDevice(device: Device, sensorType: HwSensorEnum?) {
        val wrapper = synchronized(wrappersByType) {
            wrappersByType.entries.filter { sensorType == null || it.key == sensorType }
                .firstNotNullOfOrNull { it.value.remove(device.address) }
        }
        if (wrapper != null && (wrapper.isConnected || wrapper.isConnecting)) {
            wrapper.disconnect()
        }
        baseDeviceManager.forgetDevice(device)
    }

    fun forgetAllRememberedDevices() {
        allRememberedDevices.forEach { forgetRememberedDevice(it) }
    }

    fun applyToRememberedAtlasDevices(action: (AtlasDeviceWrapper) -> Unit) {
        rememberedAtlasDevices.forEach(action)
    }

    fun hasRememberedAtlasDevices(): Boolean = rememberedAtlasDevices.isNotEmpty()

    fun getRememberedAtlasDevice(deviceAddress: String): AtlasDeviceWrapper? =
        rememberedAtlasDevices.firstOrNull { it.deviceAddress == deviceAddress }

    fun getDeviceBySerialNumber(serialNumber: String): AtlasDeviceWrapper? =
        rememberedAtlasDevices.firstOrNull { it.serialNumber == serialNumber }

    fun getDeviceWrapperFromDevice(device: Device): DeviceWrapper? =
        getRememberedDevices(null)[device.address]

    fun getRememberedDevice(sensorType: HwSensorEnum, deviceAddress: String): DeviceWrapper? =
        getRememberedDevices(sensorType)[deviceAddress]

    /** A copy of the wrappers by address, of one type or of all types for null. */
    fun getRememberedDevices(sensorType: HwSensorEnum?): Map<String, DeviceWrapper> =
        synchronized(wrappersByType) {
            if (sensorType == null) {
                wrappersByType.values.fold(LinkedHashMap<String, DeviceWrapper>()) { all, byAddress -> all.apply { putAll(byAddress) } }
            } else {
                LinkedHashMap(wrappersByType[sensorType].orEmpty())
            }
        }

    /** Without BLE no device can be connected, so none is read back. */
    private fun readStoredDevices(): List<Device> =
        if (systemFeatures.hasBleSupport()) baseDeviceManager.getKnownDevices(null).filterIsInstance<Device>() else emptyList()

    /** An Atlas V2 shoe when the shoe's wrapper knows the device, else a heart rate monitor. */
    private fun createWrapper(device: Device): DeviceWrapper {
        val atlas = atlasV2DeviceWrapperProvider.get()
        atlas.init(baseDeviceManager, device)
        if (atlas.type == HwSensorEnum.ATLAS_V2) {
            return atlas
        }
        // also, not apply: inside apply the name would be the new wrapper's own (still empty) baseDeviceManager field
        return heartRateDeviceWrapperProvider.get().also { it.init(baseDeviceManager, device) }
    }

    private fun putWrapper(wrapper: DeviceWrapper) {
        wrappersByType.getOrPut(wrapper.type) { LinkedHashMap() }[wrapper.deviceAddress] = wrapper
    }
}
