package unnamed

import com.google.gson.annotations.SerializedName as JsonField

/**
 * The opaque user token from ZendeskAuthService.getOpaqueToken; it is sent back unchanged as the
 * body of exchangeOpaqueToken.
 */
class ZendeskOpaqueToken(
    @field:JsonField("token") val token: String?
)
