package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The opaque user token from ZendeskAuthService.getOpaqueToken; it is sent back unchanged as the
 * body of exchangeOpaqueToken.
 */
class ZendeskOpaqueToken(
    @field:SerializedName("token") val token: String?
)
