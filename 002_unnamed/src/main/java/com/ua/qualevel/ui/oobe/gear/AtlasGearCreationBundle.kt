/*
 * Collects the optional details of a piece of gear, such as serial number, device, versions,
 * model, scan data and calibration factor, into one immutable value. Callers fill a mutable
 * Builder through chained setters and then call build() to take a snapshot of its fields.
 */
package com.ua.qualevel.ui.oobe.gear

import com.ua.qualevel.core.scan.data.AtlasScanData
import com.ua.qualevel.ui.oobe.modelselect.AtlasModel
import com.ua.dalnelia.Device

/**
 * Every field is nullable, so a missing value is held as null. Being a data class, equality and
 * copy() cover all ten fields.
 */
data class AtlasGearCreationBundle(
    val serialNumber: String?,
    val device: Device?,
    val hardwareVersion : String?,
    val firmwareVersion : String?,
    val lifetimeSteps : Int?,
    val atlasModel: AtlasModel?,
    val modelName: String?,
    val gearId: String?,
    val atlasScanData: AtlasScanData?,
    val calibrationFactor: Double?){

    /**
     * Unlike the other fields, calibrationFactor starts at 0.0 rather than null. A bundle built
     * without setting it therefore carries 0.0.
     */
    data class Builder(
        var serialNumber: String? = null,
        var device: Device? = null,
        var hardwareVersion : String? = null,
        var firmwareVersion : String? = null,
        var lifetimeSteps : Int? = null,
        var atlasModel: AtlasModel? = null,
        var modelName: String? = null,
        var gearId: String? = null,
        var atlasScanData: AtlasScanData? = null,
        var calibrationFactor: Double? = 0.0
    ){
        /**
         * Each setter assigns its field and returns this same builder through apply, so calls can
         * be chained in any order.
         */
        fun serialNumber(serialNumber: String?) = apply { this.serialNumber = serialNumber }
        fun device(device: Device?) = apply { this.device = device }
        fun hardwareVersion(hardwareVersion: String?) = apply { this.hardwareVersion = hardwareVersion }
        fun firmwareVersion(firmwareVersion: String?) = apply { this.firmwareVersion = firmwareVersion }
        fun lifetimeSteps(lifetimeSteps: Int?) = apply { this.lifetimeSteps = lifetimeSteps }
        fun atlasModel(atlasModel: AtlasModel?) = apply { this.atlasModel = atlasModel }
        fun modelName(modelName: String?) = apply { this.modelName = modelName }
        fun gearId(gearId: String?) = apply { this.gearId = gearId }
        fun atlasScanData(atlasScanData: AtlasScanData?) = apply { this.atlasScanData = atlasScanData }
        /**
         * Passing null here explicitly replaces the 0.0 default.
         */
        fun calibrationFactor(calibrationFactor: Double?) = apply { this.calibrationFactor = calibrationFactor }
        /**
         * Passes the current values positionally in constructor order. Setter calls made after
         * build() do not change a bundle that was already built.
         */
        fun build() = AtlasGearCreationBundle(
            serialNumber,
            device,
            hardwareVersion,
            firmwareVersion,
            lifetimeSteps,
            atlasModel,
            modelName,
            gearId,
            atlasScanData,
            calibrationFactor
        )

    }
}
