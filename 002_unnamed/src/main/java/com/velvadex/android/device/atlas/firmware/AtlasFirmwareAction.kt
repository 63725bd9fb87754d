package com.velvadex.android.device.atlas.firmware

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Parsed from the firmware JSON; each action is one step of an update applied to the device.
 */
class AtlasFirmwareAction {

    @JsonField("ios")
    private val ios: String? = null

    /**
     * @return the version string of the firmware to apply
     */
    @JsonField("version")
    val version: String? = null

    /**
     * @return the url of the file
     */
    @JsonField("url")
    val url: String? = null

    @JsonField("abort_on_fail")
    private val abort_on_fail = false

    /**
     * @return whether the device should integrate the reset command as a part of the action
     */
    @JsonField("reset_after")
    val reset_after = false

    /**
     * Says what kind of step this is (patch, reset or app version check); null when the JSON has
     * no type.
     */
    @JsonField("type")
    val type: AtlasFirmwareActionType? = null

    /**
     * @return the checksum for the file
     */
    @JsonField("checksum")
    val checksum: String? = null

    @JsonField("android")
    val android: String? = null
}
