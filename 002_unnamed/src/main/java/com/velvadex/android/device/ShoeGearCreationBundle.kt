package com.velvadex.android.device

import com.ua.dalnelia.Device
import unnamed.AtlasScanData

/**
 * What the shoe setup learned about a paired shoe (from its pairing cache), handed to the gear
 * step to create the user's gear for it.
 */
data class ShoeGearCreationBundle(
    val serialNumber: String?,
    val device: Device?,
    val hardwareVersion: String?,
    val firmwareVersion: String?,
    val lifetimeSteps: Int?,
    val modelName: String?,
    val gearId: String?,
    val atlasScanData: AtlasScanData?,
    val calibrationFactor: Double?
)
