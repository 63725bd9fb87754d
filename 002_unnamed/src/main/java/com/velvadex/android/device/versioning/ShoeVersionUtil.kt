package com.velvadex.android.device.versioning

import com.ua.qualevel.control.shoehome.AtlasShoeData

/** Tells a shoe's pod version from its hardware revision; unknown revisions give SHOE_VERSION_UNKNOWN. */
object ShoeVersionUtil {

    @JvmStatic
    fun getAtlasDeviceVersion(shoe: AtlasShoeData): ShoeVersion = getAtlasDeviceVersion(shoe.hardwareVersion)

    @JvmStatic
    fun getAtlasDeviceVersion(hardwareVersion: String?): ShoeVersion {
        val revision = hardwareVersion?.trim() ?: return ShoeVersion.SHOE_VERSION_UNKNOWN
        return ShoeVersion.values().firstOrNull { revision in it.hardwareRevisions } ?: ShoeVersion.SHOE_VERSION_UNKNOWN
    }
}
