package com.velvadex.android.device.fota

import unnamed.FirmwareImage

/**
 * Data class containing firmware update information.
 */
data class ShoeFirmwareUpdateData(
    val firmwareNames: List<String>,
    val firmwares: List<FirmwareImage>,
    val isFallback: Boolean
)
