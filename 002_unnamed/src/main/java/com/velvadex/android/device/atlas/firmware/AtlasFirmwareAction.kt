package com.velvadex.android.device.atlas.firmware

import com.google.gson.annotations.SerializedName

/**
 * Parsed from the firmware JSON; each action is one step of an update applied to the device.
 */
class AtlasFirmwareAction {

    @SerializedName("ios")
    private val ios: String? = null

    /**
     * @return the version string of the firmware to apply
     */
    @SerializedName("version")
    val version: String? = null

    /**
     * @return the url of the file
     */
    @SerializedName("url")
    val url: String? = null

    @SerializedName("abort_on_fail")
    private val abort_on_fail = false

    /**
     * @return whether the device should integrate the reset command as a part of the action
     */
    @SerializedName("reset_after")
    val reset_after = false

    /**
     * Says what kind of step this is (patch, reset or app version check); null when the JSON has
     * no type.
     */
    @SerializedName("type")
    val type: AtlasFirmwareActionType? = null

    /**
     * @return the checksum for the file
     */
    @SerializedName("checksum")
    val checksum: String? = null

    @SerializedName("android")
    val android: String? = null
}
