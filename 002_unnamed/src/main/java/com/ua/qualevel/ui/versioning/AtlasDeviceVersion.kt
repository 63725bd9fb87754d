package com.ua.qualevel.ui.versioning

import com.ua.atlasv2.common.AtlasV2DeviceFilter
import com.ua.atlasv2.common.AtlasV2XDeviceFilter
import kotlin.jvm.JvmStatic

/**
 * Enum that identifies the version of the Atlas pod, or an unknown
 *
 */
enum class AtlasDeviceVersion(
    private vararg val hardwareRevisionString: String
) {
    /**
     * Only reachable from the lookup below when nothing else matches; "Unknown" is never matched
     * because it is listed first but found only by an exact string.
     */
    ATLAS_DEVICE_VERSION_UNKNOWN("Unknown"),

    /**
     * Hardware revision string is expected to equal "n/a Hz" for V1 versions
     */
    ATLAS_DEVICE_VERSION_V1("n/a Hz"),

    /**
     * Hardware revision string is expected to equal "revB" for V2 versions
     */
    ATLAS_DEVICE_VERSION_V2("revB"),

    /**
     * Hardware revision string is expected to equal one of these values for V2X versions
     */
    ATLAS_DEVICE_VERSION_V2X("UBC01",
                             "UBC01-F001-H1000",
                             "UBC01-F101-H2000");

    /**
     * A new read-only view over the vararg array on each call.
     */
    val hwRevisions: List<String>
        get() = hardwareRevisionString.asList()

    companion object {

        /**
         * @param hardwareRevision The hardware revision
         * @return The [AtlasDeviceVersion] based on the hardware revision.
         * If the version can not be determined, [AtlasDeviceVersion.ATLAS_DEVICE_VERSION_UNKNOWN]
         * will be returned.
         */
        @JvmStatic
        fun getDevicePodVersionFromHardwareRevision(hardwareRevision: String): AtlasDeviceVersion {
            // Enum declaration order decides the winner if a revision string ever appeared under
            // two versions; the first match returns.
            for (version in values()) {
                for (hwVersion in version.hardwareRevisionString) {
                    // Only the argument is trimmed; comparison is exact and case-sensitive, so "
                    // revB " matches but "REVB" does not.
                    if (hwVersion == hardwareRevision.trim()) {
                        return version
                    }
                }
            }
            return ATLAS_DEVICE_VERSION_UNKNOWN
        }

        /**
         * @param advertisingName The advertised BLE name of the Atlas device.
         * @return The [AtlasDeviceVersion] based on the advertised BLE name.
         */
        @JvmStatic
        fun getDeviceVersionFromAdvertisedName(advertisingName: String): AtlasDeviceVersion {
            // V2 is tested before V2X here, the reverse of
            // AtlasShoeDevicePodVersionUtil.getAtlasDeviceVersionFromAdvertisedName; a name
            // accepted by both filters gives different answers.
            return if (AtlasV2DeviceFilter.isAtlasV2DeviceName(advertisingName)) {
                ATLAS_DEVICE_VERSION_V2
            } else if (AtlasV2XDeviceFilter.isAtlasV2XDeviceName(advertisingName)) {
                ATLAS_DEVICE_VERSION_V2X
            } else {
                // Fallback to UNKNOWN if we can't really figure it out.
                ATLAS_DEVICE_VERSION_UNKNOWN
            }
        }
    }
}
