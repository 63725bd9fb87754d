package com.ua.qualevel.ui.versioning

import androidx.annotation.VisibleForTesting
import com.ua.qualevel.control.shoehome.AtlasShoeData
import com.ua.atlasv2.common.AtlasV2DeviceFilter
import com.ua.atlasv2.common.AtlasV2XDeviceFilter
import com.ua.dalnelia.DeviceLog
import com.ua.logging.tags.UaLogTags
import kotlin.jvm.JvmStatic

/**
 * Utility class that helps with determining the appropriate Device Version that a [AtlasShoeData]
 * instance is. This is determined by using the hardware version of the object (and advertised name,
 * as a fallback).
 */
object AtlasShoeDevicePodVersionUtil {

    private val TAG = AtlasShoeDevicePodVersionUtil::class.java.simpleName

    /**
     * Returns the [AtlasDeviceVersion] for the hardware version and advertised name
     * of the given shoe data.
     *
     * @param atlasShoeData The shoe data
     * @return The [AtlasDeviceVersion]
     */
    @JvmStatic
    fun getAtlasDeviceVersion(atlasShoeData: AtlasShoeData): AtlasDeviceVersion {
        // Hardware version takes priority; the advertised name is consulted only when it yields
        // UNKNOWN.
        return getAtlasDeviceVersion(atlasShoeData.hardwareVersion, atlasShoeData.advertisedName)
    }

    /**
     * @param hardwareVersion The hardware version. Can be null.
     * @param advertisedName The advertised name. Can be null.
     * @return The [AtlasDeviceVersion]
     */
    @JvmStatic
    fun getAtlasDeviceVersion(hardwareVersion: String?, advertisedName: String?): AtlasDeviceVersion {

        // Get the version of the device based on hardware version
        var version = if (hardwareVersion != null) {
            // An unrecognised or blank hardware string also produces UNKNOWN, which triggers the
            // advertised-name fallback.
            AtlasDeviceVersion.getDevicePodVersionFromHardwareRevision(hardwareVersion)
        } else AtlasDeviceVersion.ATLAS_DEVICE_VERSION_UNKNOWN

        // Default to getting the device pod version from advertised name.
        if (version == AtlasDeviceVersion.ATLAS_DEVICE_VERSION_UNKNOWN) {
            // With an unrecognised hardware version and a null name the result stays UNKNOWN and
            // an error is logged; a non-null name that matches no filter returns UNKNOWN without
            // logging.
            if (advertisedName != null) {
                version = AtlasDeviceVersion.getDeviceVersionFromAdvertisedName(advertisedName)
            } else {
                DeviceLog.error(
                    listOf(UaLogTags.VALIDATION),
                    TAG,
                    "Invalid AtlasShoeData version: HardwareVersion:$hardwareVersion, Advertised Name: $advertisedName"
                )
            }
        }

        return version
    }

    /**
     * @param deviceAdvertisedName The device advertised name
     * @return The [AtlasDeviceVersion] version of the device represented by the advertised name
     */
    @VisibleForTesting
    fun getAtlasDeviceVersionFromAdvertisedName(deviceAdvertisedName: String): AtlasDeviceVersion {
        // V2X is checked before V2, and unmatched names become V1 rather than UNKNOWN, unlike
        // AtlasDeviceVersion.getDeviceVersionFromAdvertisedName, which getAtlasDeviceVersion uses
        // instead.
        return if (AtlasV2XDeviceFilter.isAtlasV2XDeviceName(deviceAdvertisedName)) {
            // Check if it's V2X first
            AtlasDeviceVersion.ATLAS_DEVICE_VERSION_V2X
        } else if (AtlasV2DeviceFilter.isAtlasV2DeviceName(deviceAdvertisedName)) {
            // Then check if it's a supported version of v2.
            AtlasDeviceVersion.ATLAS_DEVICE_VERSION_V2
        } else {
            // If neither of those pass, assume V1.
            AtlasDeviceVersion.ATLAS_DEVICE_VERSION_V1
        }
    }
}
