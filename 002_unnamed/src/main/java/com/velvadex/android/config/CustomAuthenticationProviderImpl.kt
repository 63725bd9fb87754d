package com.velvadex.android.config

import com.velvadex.android.auth.AuthenticationManager
import okhttp3.Request
import unnamed.AuthenticationProvider
import unnamed.AuthenticationType

/**
 * The authentication that the app's Retrofit clients sign their calls with: each call goes to the app's
 * AuthenticationManager (ApplicationModule.providesAuthenticatedRetrofitClient).
 */
class CustomAuthenticationProviderImpl(private val authenticationManager: AuthenticationManager) : AuthenticationProvider {

    override fun addAuthentication(requestBuilder: Request.Builder, authenticationType: AuthenticationType): Request.Builder? =
        authenticationManager.addAuthentication(requestBuilder, authenticationType)

    override fun isAuthenticated(): Boolean = authenticationManager.isAuthenticated()

    override fun onLogout() = authenticationManager.onLogout()

    override fun refreshToken(requestNanos: Long) = authenticationManager.refreshToken(requestNanos)
}
