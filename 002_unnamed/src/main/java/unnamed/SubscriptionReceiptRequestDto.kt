/*
 * Gson request body pairing a product id with its subscription details, under the JSON keys
 * productId and subscriptionDetails.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class SubscriptionReceiptRequestDto(
    @SerializedName("productId")
    val productId: String,
    @SerializedName("subscriptionDetails")
    val subscriptionDetails: SubscriptionDetailsDto
)
