/*
 * Extends UserIdentitySdk and redeclares its getCachedUser with a UacfUser? result. The V1 calls
 * return nullable UacfUser values. The V2 create, refresh and update calls return a non-null
 * UacfV2User, while getCurrentV2User and getCachedV2User may return null. Only getCachedUser,
 * getCachedV2User and getAllUsersOnDevice declare no UacfApiException.
 */
package io.uacf.identity.sdk

import com.fennora.identity.sdk.model.UacfApiException
import com.fennora.identity.sdk.model.UacfSocialNetworkProvider
import io.uacf.identity.sdk.model.UacfPatchUser
import io.uacf.identity.sdk.model.UacfSSOUser
import io.uacf.identity.sdk.model.UacfUser
import io.uacf.identity.sdk.model.v2.UacfV2User
import io.uacf.identity.sdk.model.v2.patch.UacfV2PatchUser
import io.uacf.identity.sdk.model.v2.post.UacfV2PostEcommUser
import unnamed.UserIdentitySdk

/**
 * The signed-in user (V1 and V2 forms), its social media links, and the users of the other apps on
 * this device; the update of an account link (the privacy centre's consents).
 */
interface UacfUserIdentitySdk : UserIdentitySdk {
    /**
     * Takes the same provider, app id and access token as removeSocialMediaLink and returns a
     * nullable UacfUser.
     */
    @Throws(UacfApiException::class)
    fun addSocialMediaLink(socialNetworkProvider: UacfSocialNetworkProvider, socialNetworkAppId: String, socialNetworkAccessToken: String): UacfUser?

    @Throws(UacfApiException::class)
    fun createV2EcommUser(uacfV2PostEcommUser: UacfV2PostEcommUser): UacfV2User

    /**
     * Overload that takes a Facebook token and app id in place of a UacfV2PostEcommUser body.
     */
    @Throws(UacfApiException::class)
    fun createV2EcommUser(facebookToken: String, facebookAppId: String): UacfV2User

    @Throws(UacfApiException::class)
    fun findUserByEmailAddress(emailAddress: String): UacfUser?

    @Throws(UacfApiException::class)
    fun getCurrentV2User(): UacfV2User?

    @Throws(UacfApiException::class)
    fun refreshCurrentV2User(): UacfV2User

    @Throws(UacfApiException::class)
    fun removeSocialMediaLink(socialNetworkProvider: UacfSocialNetworkProvider, socialNetworkAppId: String, socialNetworkAccessToken: String): UacfUser?

    @Throws(UacfApiException::class)
    fun updateUser(uacfPatchUser: UacfPatchUser): UacfUser?

    @Throws(UacfApiException::class)
    fun updateV2User(uacfV2PatchUser: UacfV2PatchUser): UacfV2User

    /**
     * Elements of the returned list are nullable, so callers check each entry.
     */
    fun getAllUsersOnDevice(includeExpiredTokens: Boolean): List<UacfSSOUser?>

    override fun getCachedUser(): UacfUser?

    fun getCachedV2User(): UacfV2User?

    @Throws(UacfApiException::class)
    fun getCurrentUser(): UacfUser?

    @Throws(UacfApiException::class)
    fun refreshCurrentUser(): UacfUser?
}
