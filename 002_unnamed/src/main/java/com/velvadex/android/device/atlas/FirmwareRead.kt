package com.velvadex.android.device.atlas

/**
 * Carries a shoe wrapper together with a firmware string as one value.
 */
data class FirmwareRead(val shoe: AtlasDeviceWrapper, val firmware: String)
