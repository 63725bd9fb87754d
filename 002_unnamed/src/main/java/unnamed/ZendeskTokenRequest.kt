package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The body of ZendeskAuthService.getOpaqueToken: the name the support agent sees and the
 * user's e-mail address.
 */
class ZendeskTokenRequest(
    @field:SerializedName("name") val name: String?,
    @field:SerializedName("email") val email: String?
)
