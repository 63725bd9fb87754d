package com.velvadex.android.device.atlas.firmware

import com.google.gson.annotations.SerializedName as JsonField

/**
 * One entry of the firmware upgrade paths JSON: the updates for shoes on this firmware version.
 */
class AtlasFirmwareUpgradePath {

    @JsonField("firmware")
    val firmware: String? = null

    @JsonField("updates")
    val updates: Array<AtlasFirmwareUpdate?>? = null
}
