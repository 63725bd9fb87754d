package unnamed

import io.uacf.identity.sdk.model.UacfUser
import retrofit2.Response

/**
 * The Zendesk token service's calls: the user's opaque token (the bearer token of the messaging exchange), and its
 * exchange for the messaging SDK's JWT.
 */
interface ZendeskAuthManager {
    fun fetchBearerToken(user: UacfUser?, userManager: UserManager2): Response<ZendeskOpaqueToken>

    fun exchangeMessagingJwt(bearerToken: ZendeskOpaqueToken): Response<ZendeskMessagingToken>
}
