package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The messaging JWT that ZendeskAuthService.exchangeOpaqueToken gives for an opaque token.
 */
class ZendeskMessagingToken(
    @field:SerializedName("jwt") val jwt: String?
)
