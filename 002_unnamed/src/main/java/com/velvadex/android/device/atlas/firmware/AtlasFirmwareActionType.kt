package com.velvadex.android.device.atlas.firmware

import unnamed.JsonField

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
