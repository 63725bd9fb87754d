package com.velvadex.android.device.atlas.firmware

import com.google.gson.annotations.SerializedName

/**
 * Values map to the lowercase strings used in the firmware JSON via the SerializedName names.
 */
enum class AtlasFirmwareActionType {
    @SerializedName("patch")
    PATCH,

    @SerializedName("reset")
    RESET,

    @SerializedName("min_app_version")
    MIN_APP_VERSION
}
