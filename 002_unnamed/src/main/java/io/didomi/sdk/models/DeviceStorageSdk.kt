/*
 * Gson maps the JSON keys name and use onto these nullable fields.
 */
package io.didomi.sdk.models

import com.google.gson.annotations.SerializedName

data class DeviceStorageSdk(
    @SerializedName("name") val name: String?,
    @SerializedName("use") val use: String?
)
