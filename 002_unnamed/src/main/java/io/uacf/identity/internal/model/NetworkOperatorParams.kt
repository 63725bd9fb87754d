/*
 * Groups the user agent provider, the host, the client credentials, the redirect URI and an
 * optional OkHttp client into one value object.
 */
package io.uacf.identity.internal.model

import com.fennora.identity.internal.api.UserAgentProvider

import okhttp3.OkHttpClient

class NetworkOperatorParams (
        val userAgentProvider: UserAgentProvider,
        val hostUrl: String?,
        val clientId: String,
        val clientSecret: String,
        val redirectUri: String?,
        val okHttpClient: OkHttpClient? = null)
