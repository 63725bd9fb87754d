package com.velvadex.android.device.atlas.firmware

import com.google.gson.annotations.SerializedName

/**
 * One entry of the firmware upgrade paths JSON: the updates for shoes on this firmware version.
 */
class AtlasFirmwareUpgradePath {

    @SerializedName("firmware")
    val firmware: String? = null

    @SerializedName("updates")
    val updates: Array<AtlasFirmwareUpdate?>? = null
}
