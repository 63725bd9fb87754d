package com.velvadex.android.device.atlas.firmware

import com.google.gson.annotations.SerializedName

class AtlasFirmwareUpdate {

    @SerializedName("actions")
    val actions: Array<AtlasFirmwareAction>? = null

    @SerializedName("forced")
    val forced = false

    @SerializedName("model")
    val model: String? = null

    @SerializedName("hardware_revision")
    var hardware_revision: String? = null

    /**
     * Traces the firmware version through the actions, one entry per action
     * @return the firmware versions; an action without a version keeps the previous action's version
     */
    fun getVersionLevelStrings(startingFw: String): List<String> {
        // Example: start "1.0", actions with versions "1.1", none, "1.2" give ["1.1", "1.1",
        // "1.2"]. No actions gives an empty list.
        val firmwareVersions = mutableListOf<String>()
        var firmware = startingFw

        actions?.forEach {
            if (it.version != null && it.version!!.isNotEmpty()) {
                // update the firmware
                firmware = it.version!!
            }
            firmwareVersions.add(firmware)
        }
        return firmwareVersions
    }
}
