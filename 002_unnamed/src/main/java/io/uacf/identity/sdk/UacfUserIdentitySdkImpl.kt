/*
 * Carries out user account operations by checking the caller's input, passing it to a request
 * handler from RequestHandlerFactory along with the context from the init params, and converting
 * the result into public user models. Version 1 calls go through userRequestHandler and
 * convertToUacfUser. V2 calls go through v2UserRequestHandler, and outgoing post and patch models
 * are first converted by UacfToInternalObjectConverter. Every operation reads
 * sdkInitParams.baseConfig.context. updateAccountLink is built on updateUser. getAllUsersOnDevice
 * joins the cached user, the cached v2 user and the cached token into one SSO record.
 */
package io.uacf.identity.sdk

import com.fennora.core.util.Enumerable
import com.fennora.core.util.Ln
import com.fennora.core.util.ReturningFunction1

import com.fennora.identity.sdk.model.UacfApiException
import com.fennora.identity.sdk.model.UacfAppId
import com.fennora.identity.sdk.model.UacfSocialNetworkProvider
import io.uacf.identity.internal.model.SocialMediaParams
import io.uacf.identity.internal.requestHandler.RequestHandlerFactory
import io.uacf.identity.sdk.model.UacfPatchUser
import io.uacf.identity.sdk.model.UacfSSOUser
import io.uacf.identity.sdk.model.UacfUser
import io.uacf.identity.sdk.model.UacfUserAccountLink
import io.uacf.identity.sdk.model.v2.UacfV2User
import io.uacf.identity.sdk.model.v2.patch.UacfV2PatchUser
import io.uacf.identity.sdk.model.v2.post.UacfV2PostEcommUser
import io.uacf.identity.sdk.util.InternalToUacfObjectConverter
import io.uacf.identity.sdk.util.UacfToInternalObjectConverter

internal class UacfUserIdentitySdkImpl(private val sdkInitParams: UacfIdentitySdkInitParams) : BaseUacfIdentitySdkImpl<UacfUserIdentitySdk>(sdkInitParams), UacfUserIdentitySdk {

    @Throws(UacfApiException::class)
    override fun addSocialMediaLink(socialNetworkProvider: UacfSocialNetworkProvider, socialNetworkAppId: String,
                                    socialNetworkAccessToken: String): UacfUser? {
        val params = SocialMediaParams(socialNetworkProvider, socialNetworkAppId, socialNetworkAccessToken)
        // Validation runs before the handler is reached. The same check guards
        // removeSocialMediaLink and the social login methods of the session SDK.
        UacfIdentitySdkManager.validateSocialMediaParams(params)

        val context = sdkInitParams.baseConfig.context
        return InternalToUacfObjectConverter.convertToUacfUser(RequestHandlerFactory.userRequestHandler.addSocialMediaLink(context, params))
    }

    @Throws(UacfApiException::class)
    override fun createV2EcommUser(uacfV2PostEcommUser: UacfV2PostEcommUser): UacfV2User {
        // The value is trimmed first, so a whitespace-only email such as "  " is rejected with
        // invalid_email_address. The password check below works the same way. Email is checked
        // first, so when both are blank the error is about the email.
        if (uacfV2PostEcommUser.email.trim().isEmpty())
            throw UacfApiException("invalid_email_address", "Email address cannot be null or empty")

        if (uacfV2PostEcommUser.password.trim().isEmpty())
            throw UacfApiException("invalid_password", "Password cannot be null or empty")

        // Create, refresh and update all map their result with convertPostToUacfV2User and return
        // a non-null UacfV2User. getCurrentV2User uses convertToUacfV2User and may return null.
        return InternalToUacfObjectConverter.convertPostToUacfV2User(RequestHandlerFactory.v2UserRequestHandler.createV2User(
                sdkInitParams.baseConfig.context, UacfToInternalObjectConverter.convertToV2PostUser(uacfV2PostEcommUser)))
    }

    @Throws(UacfApiException::class)
    override fun findUserByEmailAddress(emailAddress: String): UacfUser? {
        UacfIdentitySdkManager.validateEmailAddress(emailAddress)
        return InternalToUacfObjectConverter.convertToUacfUser(RequestHandlerFactory.userRequestHandler.findUserByEmailAddress(sdkInitParams.baseConfig.context, emailAddress))
    }

    @Throws(UacfApiException::class)
    override fun getCurrentV2User(): UacfV2User? {
        return InternalToUacfObjectConverter.convertToUacfV2User(RequestHandlerFactory.v2UserRequestHandler.getCurrentV2User(
                sdkInitParams.baseConfig.context))
    }

    @Throws(UacfApiException::class)
    override fun refreshCurrentV2User(): UacfV2User {
        return InternalToUacfObjectConverter.convertPostToUacfV2User(RequestHandlerFactory.v2UserRequestHandler.refreshCurrentV2User(
                sdkInitParams.baseConfig.context))
    }

    @Throws(UacfApiException::class)
    override fun removeSocialMediaLink(socialNetworkProvider: UacfSocialNetworkProvider,
                                       socialNetworkAppId: String, socialNetworkAccessToken: String): UacfUser? {
        val params = SocialMediaParams(socialNetworkProvider, socialNetworkAppId, socialNetworkAccessToken)
        UacfIdentitySdkManager.validateSocialMediaParams(params)

        return InternalToUacfObjectConverter.convertToUacfUser(RequestHandlerFactory.userRequestHandler.removeSocialMediaLink(sdkInitParams.baseConfig.context, params))
    }

    @Throws(UacfApiException::class)
    override fun updateUser(uacfPatchUser: UacfPatchUser): UacfUser? {
        // Holds the isoCode of the last link checked. With links whose isoCodes are "US" and then
        // "DE", the region ends up as "DE".
        var region: String? = null

        if (uacfPatchUser.userAccountLinks.isNotEmpty()) {
            for (userAccountLink in uacfPatchUser.userAccountLinks) {
                // A consent matrix version is required only when the link carries updated
                // consents. A link with an empty updatedConsents list passes without one.
                if (userAccountLink.uacfUserConsentStatusProvider.updatedConsents.isNotEmpty()
                        && userAccountLink.uacfUserConsentStatusProvider.consentMatrixVersion.isNullOrEmpty()) {
                    throw UacfApiException("invalid_consent_matrix_version",
                            "Consent matrix version cannot be null or empty")
                }

                // Every link needs an isoCode whatever its consents are. One bad link aborts the
                // whole update before any request is sent.
                if (userAccountLink.uacfUserConsentStatusProvider.isoCode.isNullOrEmpty()) {
                    throw UacfApiException("invalid_iso_code", "ISO code/Region cannot e null")
                }

                region = userAccountLink.uacfUserConsentStatusProvider.isoCode
            }
        }

        // This changes the caller's patch object. When there are no links, region stays null and
        // whatever region the caller set is kept.
        region?.let {
            uacfPatchUser.region = it
        }

        return InternalToUacfObjectConverter.convertToUacfUser(RequestHandlerFactory.userRequestHandler.updateUser(
                sdkInitParams.baseConfig.context, UacfToInternalObjectConverter.convertToPatchUser(uacfPatchUser)))
    }

    /**
     * Sends the user's account link (with its consent status) as a patch of the user.
     */
    @Throws(UacfApiException::class)
    override fun updateAccountLink(user: UacfUser, link: Any) {
        // A new patch holds only this one link, so the request carries nothing else from the user.
        val patchUser = UacfPatchUser()
        // If link is not a UacfUserAccountLink, this cast throws ClassCastException before any
        // request is made.
        patchUser.userAccountLinks.add(link as UacfUserAccountLink)
        // Going through updateUser applies the consent version and isoCode checks and the region
        // copy. The returned user is dropped.
        updateUser(patchUser)
    }

    @Throws(UacfApiException::class)
    override fun updateV2User(uacfV2PatchUser: UacfV2PatchUser): UacfV2User {
        return InternalToUacfObjectConverter.convertPostToUacfV2User(RequestHandlerFactory.v2UserRequestHandler.updateV2User(
                sdkInitParams.baseConfig.context, UacfToInternalObjectConverter.convertToV2PatchUser(uacfV2PatchUser)))
    }

    /**
     * Unlike the other createV2EcommUser, this one does no input checks. The token arrives before
     * the app id, but SocialMediaParams takes the app id first, as in the other calls here.
     */
    override fun createV2EcommUser(facebookToken: String, facebookAppId: String): UacfV2User {
        return InternalToUacfObjectConverter.convertPostToUacfV2User(RequestHandlerFactory.v2UserRequestHandler
                .createV2FacebookUser(sdkInitParams.baseConfig.context, SocialMediaParams(UacfSocialNetworkProvider.FACEBOOK,
                        facebookAppId, facebookToken)))
    }

    @Throws(UacfApiException::class)
    override fun getAllUsersOnDevice(includeExpiredTokens: Boolean): List<UacfSSOUser?> {
        return Enumerable.select(listOf(*UacfAppId.values()), false, ReturningFunction1 { app: UacfAppId ->
            Ln.d("CREDENTIALS: check app %s", app)
            // Any UacfAppId value other than the configured appId makes the lambda throw
            // UnsupportedOperationException.
            if (app != sdkInitParams.baseConfig.appId) {
                throw UnsupportedOperationException("appId must match")
            } else {
                val user = InternalToUacfObjectConverter.convertToUacfUser(RequestHandlerFactory.userRequestHandler.getCachedUser(sdkInitParams.baseConfig.context))
                val v2User = InternalToUacfObjectConverter.convertToUacfV2User(RequestHandlerFactory.v2UserRequestHandler.getCachedV2User(sdkInitParams.baseConfig.context))
                val token = RequestHandlerFactory.tokenRequestHandler.getCachedUserToken(sdkInitParams.baseConfig.context)
                // A record is built only when a cached token exists and at least one of the two
                // cached users exists. Otherwise the element is null, which is why the list type
                // is nullable.
                return@ReturningFunction1 if (user != null || v2User != null) token?.let {
                    UacfSSOUser(user, v2User, it.accessToken, it.refreshToken)
                } else null
            }
        })
    }

    override fun getCachedUser(): UacfUser? {
        return InternalToUacfObjectConverter.convertToUacfUser(RequestHandlerFactory.userRequestHandler.getCachedUser(sdkInitParams.baseConfig.context))
    }

    override fun getCachedV2User(): UacfV2User? {
        return InternalToUacfObjectConverter.convertToUacfV2User(RequestHandlerFactory.v2UserRequestHandler.getCachedV2User(sdkInitParams.baseConfig.context))
    }

    @Throws(UacfApiException::class)
    override fun getCurrentUser(): UacfUser? {
        return InternalToUacfObjectConverter.convertToUacfUser(RequestHandlerFactory.userRequestHandler.getCurrentUser(sdkInitParams.baseConfig.context))
    }

    @Throws(UacfApiException::class)
    override fun refreshCurrentUser(): UacfUser? {
        return InternalToUacfObjectConverter.convertToUacfUser(RequestHandlerFactory.userRequestHandler.refreshCurrentUser(sdkInitParams.baseConfig.context))
    }
}
