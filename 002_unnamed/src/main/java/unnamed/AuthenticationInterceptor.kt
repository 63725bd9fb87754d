package unnamed

import okhttp3.Interceptor
import okhttp3.Response

/** Signs every request that RetrofitClient's calls send with the user's authentication. */
class AuthenticationInterceptor(private val authenticationProvider: AuthenticationProvider) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(authenticationProvider.addAuthentication(chain.request().newBuilder(), AuthenticationType.USER).build())
}
