package unnamed

import com.ua.jalriro.api.didomiAuth.DidomiAuthService
import retrofit2.Response

/**
 * Asks the server's Didomi auth endpoint for the user's bundle. The call runs synchronously on the
 * caller's thread; RetrofitClient signs it with the user's token.
 */
internal class DidomiAuthManagerImpl(
    private val retrofitClient: RetrofitClient,
    private val serverApiUrlBuilder: ServerApiUrlBuilder
) : DidomiAuthManager {

    @Throws(Exception::class)
    fun fetchBundle(): Response<SecretKeyInfo> =
        // A null header value is left out: RetrofitClient's authentication interceptor sets Authorization.
        retrofitClient.createRetrofit(serverApiUrlBuilder.getDidomiAuthUrl())
            .create(DidomiAuthService::class.java)
            .getUserBundle(null)
            .execute()
}
