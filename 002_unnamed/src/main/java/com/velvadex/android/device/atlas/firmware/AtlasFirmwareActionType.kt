package com.velvadex.android.device.atlas.firmware

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Values map to the lowercase strings used in the firmware JSON via the JsonField names.
 */
enum class AtlasFirmwareActionType {
    @JsonField("patch")
    PATCH,

    @JsonField("reset")
    RESET,

    @JsonField("min_app_version")
    MIN_APP_VERSION
}
