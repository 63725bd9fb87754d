/*
 * Groups the values an API client is built from; okHttpClient defaults to null when omitted.
 */
package unnamed

import okhttp3.OkHttpClient

class ApiConfig(
    val userAgentProvider: ApiEnvironmentProvider,
    val hostUrl: String?,
    val clientId: String,
    val clientSecret: String,
    val redirectUri: String?,
    val okHttpClient: OkHttpClient? = null
)
