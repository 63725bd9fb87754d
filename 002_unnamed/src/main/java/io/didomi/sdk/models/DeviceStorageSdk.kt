package io.didomi.sdk.models

import unnamed.JsonField

/**
 * Both fields are nullable; callers must handle a missing name or use.
 */
data class DeviceStorageSdk(
    @JsonField("name") val name: String?,
    @JsonField("use") val use: String?
)
