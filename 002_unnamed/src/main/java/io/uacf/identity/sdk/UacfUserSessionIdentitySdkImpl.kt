/*
 * Runs the login and logout flows. Each method checks its string inputs, then passes them to
 * userSessionRequestHandler along with the configured context, and the login methods return the
 * handler's String unchanged. Each v2LoginAndCreateAccountIfNeeded overload repeats the checks of
 * its matching login method and calls the same handler method with an extra true argument. Social
 * media credentials are checked by UacfIdentitySdkManager instead of the local emptiness tests.
 */
package io.uacf.identity.sdk

import com.fennora.identity.sdk.model.UacfApiException
import com.fennora.identity.sdk.model.UacfSocialNetworkProvider
import io.uacf.identity.internal.model.SocialMediaParams
import io.uacf.identity.internal.requestHandler.RequestHandlerFactory

internal class UacfUserSessionIdentitySdkImpl(private val sdkInitParams: UacfIdentitySdkInitParams) : BaseUacfIdentitySdkImpl<UacfUserSessionIdentitySdk?>(sdkInitParams), UacfUserSessionIdentitySdk {

    @Throws(UacfApiException::class)
    override fun loginWithAccessTokenFromOtherUAApp(accessToken: String): String {
        // isEmpty does not trim, so a whitespace-only token such as " " passes here.
        // createV2EcommUser, by contrast, rejects blank input.
        if (accessToken.isEmpty()) {
            throw UacfApiException("invalid_access_token_for_other_app", "Access token for other UA app may not be null or empty")
        }

        return RequestHandlerFactory.userSessionRequestHandler.loginWithAccessTokenFromOtherUAApp(sdkInitParams.baseConfig.context, accessToken)
    }

    @Throws(UacfApiException::class)
    override fun loginWithAppCredentials(username: String, password: String): String {
        // The username is checked first, so when both values are empty the error code is
        // invalid_username.
        if (username.isEmpty()) {
            throw UacfApiException("invalid_username", "Username cannot be null or empty")
        }
        if (password.isEmpty()) {
            throw UacfApiException("invalid_password", "Password cannot be null or empty")

        }

        return RequestHandlerFactory.userSessionRequestHandler.loginWithAppCredentials(sdkInitParams.baseConfig.context, username, password)
    }

    @Throws(UacfApiException::class)
    override fun loginWithSocialMediaCredentials(socialNetworkProvider: UacfSocialNetworkProvider, socialNetworkAppId: String, socialNetworkAccessToken: String): String {
        val params = SocialMediaParams(socialNetworkProvider, socialNetworkAppId, socialNetworkAccessToken)
        UacfIdentitySdkManager.validateSocialMediaParams(params)

        return RequestHandlerFactory.userSessionRequestHandler.loginWithSocialMediaCredentials(sdkInitParams.baseConfig.context, params)
    }

    @Throws(UacfApiException::class)
    override fun v2LoginAndCreateAccountIfNeeded(username: String,
                                                 password: String): String {
        if (username.isEmpty()) {
            throw UacfApiException("invalid_username", "Username cannot be null or empty")
        }
        if (password.isEmpty()) {
            throw UacfApiException("invalid_password", "Password cannot be null or empty")
        }

        // Same argument checks and handler method as loginWithAppCredentials, differing only by
        // the trailing true.
        return RequestHandlerFactory.userSessionRequestHandler.loginWithAppCredentials(sdkInitParams.baseConfig.context, username, password, true)
    }

    @Throws(UacfApiException::class)
    override fun v2LoginAndCreateAccountIfNeeded(socialNetworkProvider: UacfSocialNetworkProvider,
                                                 socialNetworkAppId: String, socialNetworkAccessToken: String): String {
        val params = SocialMediaParams(socialNetworkProvider, socialNetworkAppId, socialNetworkAccessToken)
        UacfIdentitySdkManager.validateSocialMediaParams(params)

        // Mirrors loginWithSocialMediaCredentials, adding the trailing true.
        return RequestHandlerFactory.userSessionRequestHandler.loginWithSocialMediaCredentials(sdkInitParams.baseConfig.context, params, true)
    }

    @Throws(UacfApiException::class)
    override fun v2LoginAndCreateAccountIfNeeded(accessToken: String): String {
        if (accessToken.isEmpty()) {
            throw UacfApiException("invalid_access_token_for_other_app", "Access token for other UA app may not be null or empty")
        }

        // Mirrors loginWithAccessTokenFromOtherUAApp, including its empty-token error code, and
        // adds the trailing true.
        return RequestHandlerFactory.userSessionRequestHandler.loginWithAccessTokenFromOtherUAApp(sdkInitParams.baseConfig.context, accessToken, true)
    }

    override fun logout() {
        // Unlike the login methods, logout takes no input and has no declared UacfApiException.
        RequestHandlerFactory.userSessionRequestHandler.logout(sdkInitParams.baseConfig.context)
    }
}
