package unnamed

import com.google.gson.annotations.SerializedName as JsonField

/**
 * The messaging JWT that ZendeskAuthService.exchangeOpaqueToken gives for an opaque token.
 */
class ZendeskMessagingToken(
    @field:JsonField("jwt") val jwt: String?
)
