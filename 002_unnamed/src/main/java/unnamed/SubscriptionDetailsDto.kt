package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Data model for subscription details.
 */
internal data class SubscriptionDetailsDto(
    @SerializedName("packageName") private val packageName: String,
    @SerializedName("purchaseToken") private val purchaseToken: String
)
