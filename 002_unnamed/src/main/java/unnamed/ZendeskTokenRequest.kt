package unnamed

import com.google.gson.annotations.SerializedName as JsonField

/**
 * The body of ZendeskAuthService.getOpaqueToken: the name the support agent sees and the
 * user's e-mail address.
 */
class ZendeskTokenRequest(
    @field:JsonField("name") val name: String?,
    @field:JsonField("email") val email: String?
)
