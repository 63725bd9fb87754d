/*
 * Holds one device address for the support flow and uses it to build an info map of shoe details
 * or to start a device-log download. init must run first: until then, and again after cleanup, the
 * address is null and both the export and the info map act as if there were no gear. The literal
 * "noGear" marks a null init, so isInitialized can tell "initialized without gear" apart from
 * "never initialized". Lookups go through getDeviceWrapper, which asks the device manager for the
 * remembered Atlas device at the stored address.
 */
package com.velvadex.android.activity.device.atlas

import com.velvadex.android.device.DeviceManagerWrapper
import com.velvadex.android.device.atlas.AtlasDeviceWrapper
import com.velvadex.android.device.atlas.AtlasV2Shoe
import com.velvadex.android.gear.SelectedGearManager
import javax.inject.Inject
import javax.inject.Singleton
import unnamed.DeviceLogCallback
import unnamed.Logger3

@Singleton
class AtlasSupportHelper @Inject constructor(
    private val deviceManagerWrapper: DeviceManagerWrapper,
    private val selectedGearManager: SelectedGearManager
) {


    private var deviceAddress: String? = null
    private fun getDeviceWrapper(address: String?): AtlasDeviceWrapper? {
        if (address == null) {
            Logger3.info("$TAG - Can't get wrapper for null address")
            return null
        } else {
            return deviceManagerWrapper.getRememberedAtlasDevice(address)
        }
    }

    /**
     * Looked up again on every read rather than cached, so it reflects the wrapper's cache values
     * at that moment.
     */
    private val infoMapForDeviceAddress: HashMap<String, String>
        private get() {
            val atlasShoe = getDeviceWrapper(deviceAddress)
            return getAtlasInfo(atlasShoe)
        }

    fun cleanup(){
        deviceAddress = null
    }

    /**
     * Each failure is reported as an exception through the callback rather than thrown. The checks
     * run in order: missing wrapper, then a type other than AtlasV2Shoe, then not connected, and
     * the download starts only when all three pass.
     */
    fun exportDeviceLogs(callback: DeviceLogCallback) {
        if (deviceAddress != null && deviceAddress != "noGear") {
            val atlasShoe = getDeviceWrapper(deviceAddress)
            if (atlasShoe == null) {
                callback.onLogDownloaded(null, Exception("AtlasShoe was null"))
            } else if (atlasShoe !is AtlasV2Shoe) {
                callback.onLogDownloaded(null, Exception("Device logs not supported"))
            } else if (!atlasShoe.isConnected) {
                callback.onLogDownloaded(null, Exception("Device not connected"))
            } else {
                atlasShoe.downloadDeviceLogs(callback)
            }
        } else {
            // With no address or "noGear", the callback gets null for both log and error, so the
            // caller sees a result that is neither a log nor a failure.
            callback.onLogDownloaded(null, null)
        }
    }

    /**
     * A null wrapper yields an empty map. Null text fields become empty strings, and the numeric
     * caches are turned into strings by concatenation, so a battery cache of 80 gives "80%".
     */
    internal fun getAtlasInfo(atlasShoe: AtlasDeviceWrapper?): HashMap<String, String> {
        val atlasInfo = HashMap<String, String>()
        if (atlasShoe != null) {
            atlasInfo["product_name"] = "Atlas"
            atlasInfo["device_address"] = atlasShoe.deviceAddress ?: ""
            atlasInfo["firmware_version"] = atlasShoe.firmwareCache ?: ""
            atlasInfo["serial_number"] = atlasShoe.serialNumber ?: ""
            atlasInfo["battery_info"] = "" + atlasShoe.batteryCache + "%"
            atlasInfo["lifetime_steps"] = "" + atlasShoe.lifetimeStepsCache
            atlasInfo["lifetime_workout_time"] = "" + atlasShoe.workoutDurationCache
            atlasInfo["lifetime_distance"] = "" + atlasShoe.currentDistanceCache
        }
        return atlasInfo
    }

    fun getAtlasZendeskInfo(): HashMap<String, String> {
        return if (deviceAddress != null && deviceAddress != "noGear") {
            infoMapForDeviceAddress
        } else {
            HashMap()
        }
    }

    fun hasAtlasZendeskTag(tags: List<String>?): Boolean {
        // True only for a non-null list that contains the exact tag "android_atlas".
        return tags != null && !tags.isEmpty() && tags.contains("android_atlas")
    }

    fun init(deviceAddress: String?) {
        if (deviceAddress != null) {
            // If the selected gear is not Atlas, the literal "useSelectedGear" is kept as the
            // address, and later lookups use that string as it is.
            if (deviceAddress == "useSelectedGear" && selectedGearManager.isSelectedGearAtlas) {
                this.deviceAddress = selectedGearManager.selectedGearDeviceAddress
            } else {
                this.deviceAddress = deviceAddress
            }
        } else {
            Logger3.info("$TAG - Initialized with null device address")
            this.deviceAddress = "noGear"
        }
    }

    /**
     * Also true after init(null), because that stores "noGear". It is false only before init or
     * after cleanup.
     */
    fun isInitialized(): Boolean {
        return deviceAddress != null
    }

    companion object {
        private const val TAG = "AtlasSupportHelper"
    }

}
