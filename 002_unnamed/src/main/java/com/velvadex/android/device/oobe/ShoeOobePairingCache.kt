/*
 * Keeps the pairing and device details gathered across OOBE screens in one process-wide singleton,
 * so a later screen reads what an earlier one wrote. Values last until clearAll is called or the
 * process ends. Every public property is @JvmStatic, so Java code can reach it as a plain static
 * getter and setter.
 */
package com.velvadex.android.device.oobe

import com.ua.dalnelia.Device
import unnamed.AtlasScanData
import com.ua.dalnelia.core.features.battery.BatteryMeasurement
import unnamed.FirmwareImage

/**
 * Cache model for storing device information across different OOBE views
 */
object ShoeOobePairingCache {
    @JvmStatic
    var modelColor: String? = null
    @JvmStatic
    var device: Device? = null
    @JvmStatic
    var batteryMeasurement: BatteryMeasurement? = null
    @JvmStatic
    var atlasScanData: AtlasScanData? = null
    @JvmStatic
    var hardwareVersion: String? = null
    @JvmStatic
    var firmwareVersion: String? = null
    @JvmStatic
    var lifeTimeSteps: Int = 0
    @JvmStatic
    var serialNumber: String? = null
    @JvmStatic
    var modelName: String? = null
    @JvmStatic
    var modelImageUrls: List<String>? = null
    /**
     * Private and written only by clearAll here, so nothing outside this object can set or read
     * it.
     */
    private var firmware: FirmwareImage? = null
    @JvmStatic
    var gearId: String? = null
    @JvmStatic
    var gradient: String? = null
    @JvmStatic
    var endingFwVersion: String? = null
    @JvmStatic
    var calibrationFactor: Double = 0.0
    /**
     * Gives the Java getter the name hasFwAvailable() in place of the default getHasFwAvailable();
     * Kotlin callers still use the property name.
     */
    @JvmStatic
    @get:JvmName("hasFwAvailable")
    var hasFwAvailable: Boolean = false

    /**
     * Clears every cached value; lifeTimeSteps and calibrationFactor return to 0 and
     * hasFwAvailable to false rather than null.
     */
    @JvmStatic
    fun clearAll() {
        device = null
        hardwareVersion = null
        firmwareVersion = null
        lifeTimeSteps = 0
        serialNumber = null
        modelName = null
        modelColor = null
        modelImageUrls = null
        firmware = null
        gearId = null
        atlasScanData = null
        gradient = null
        batteryMeasurement = null
        hasFwAvailable = false
        endingFwVersion = null
        calibrationFactor = 0.0
    }
}
