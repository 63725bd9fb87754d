/*
 * Exposes token operations as thin forwards to RequestHandlerFactory.tokenRequestHandler, each
 * passing the context from the init params. No token state is held here. The cached getters return
 * whatever the handler has stored, or null. The current, refresh and exchange methods declare
 * UacfApiException.
 */
package io.uacf.identity.sdk

import com.fennora.identity.sdk.model.UacfApiException
import io.uacf.identity.internal.requestHandler.RequestHandlerFactory
import io.uacf.identity.sdk.model.UacfAuthToken

@Suppress("UNUSED")
class UacfTokenIdentitySdkImpl(private val sdkInitParams: UacfIdentitySdkInitParams): BaseUacfIdentitySdkImpl<UacfTokenIdentitySdk>(sdkInitParams), UacfTokenIdentitySdk {

    override fun clearCurrentClientToken() {
        RequestHandlerFactory
            .tokenRequestHandler
            .clearClientToken(sdkInitParams.baseConfig.context)
    }

    override fun getCachedClientToken(): String? {
        return RequestHandlerFactory.tokenRequestHandler.getCachedClientToken(sdkInitParams.baseConfig.context)
    }

    override fun getCachedRefreshToken(): String? {
        // The refresh token and getCachedUserToken's access token come from the same cached
        // user-token object. Either is null when no user token is cached.
        return RequestHandlerFactory.tokenRequestHandler.getCachedUserToken(sdkInitParams.baseConfig.context)?.refreshToken
    }

    override fun getCachedUserToken(): String? {
        return RequestHandlerFactory.tokenRequestHandler.getCachedUserToken(sdkInitParams.baseConfig.context)?.accessToken
    }

    /**
     * Passes false, unlike refreshClientToken, which passes true.
     */
    @Throws(UacfApiException::class)
    override fun getCurrentClientToken(): String {
        // Only the access token string of the returned client token is handed back.
        return RequestHandlerFactory
            .tokenRequestHandler
            .getClientToken(sdkInitParams.baseConfig.context, false)
            .accessToken
    }

    @Throws(UacfApiException::class)
    override fun getCurrentUserToken(): String? {
        // Unlike getCurrentClientToken, this returns the handler's nullable String directly.
        return RequestHandlerFactory.tokenRequestHandler.getUserToken(sdkInitParams.baseConfig.context)
    }

    @Throws(UacfApiException::class)
    override fun getUserTokenFromUAAccessTokenWithoutStoring(accessToken: String): UacfAuthToken {
        // This returns the whole UacfAuthToken rather than one string, unlike the other token
        // methods here.
        return RequestHandlerFactory
            .tokenRequestHandler
            .getUserTokenFromUAAcessTokenWithoutStoring(sdkInitParams.baseConfig.context, accessToken)
    }

    override fun hasUserTokenExpired(): Boolean? {
        // A null result from the handler is passed through, so callers must handle three outcomes.
        return RequestHandlerFactory
            .tokenRequestHandler
            .hasUserTokenExpired(sdkInitParams.baseConfig.context)
    }

    @Throws(UacfApiException::class)
    override fun refreshClientToken(): String {
        // This makes the same call as getCurrentClientToken, but with true.
        return RequestHandlerFactory
            .tokenRequestHandler
            .getClientToken(sdkInitParams.baseConfig.context, true)
            .accessToken
    }

    @Throws(UacfApiException::class)
    override fun refreshUserToken(): String {
        // Here the boolean comes before the context, the opposite order from getClientToken's
        // arguments.
        return RequestHandlerFactory
            .tokenRequestHandler
            .refreshUserToken(true, sdkInitParams.baseConfig.context)
    }

}
