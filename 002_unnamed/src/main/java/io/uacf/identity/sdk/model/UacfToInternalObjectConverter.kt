/*
 * Converts public SDK model objects into their internal counterparts by passing each one to the
 * internal class's constructor. The field mapping therefore lives in those constructors, not here.
 * The object holds no state, so its functions can be called from anywhere.
 * InternalToUacfObjectConverter does the reverse mapping, as UacfProfileEmails uses it.
 */
package io.uacf.identity.sdk.model

import io.uacf.identity.internal.model.Email
import io.uacf.identity.internal.model.PatchUserInfo
import io.uacf.identity.internal.model.ProfileEmailContainer
import io.uacf.identity.internal.model.UacfEmail
import io.uacf.identity.internal.model.UacfProfileEmails
import io.uacf.identity.internal.model.User
import io.uacf.identity.internal.model.UserAccountLink
import io.uacf.identity.internal.model.UserSocialMediaLink
import io.uacf.identity.internal.model.v2.patch.V2PatchUser
import io.uacf.identity.internal.model.v2.post.V2PostEcommUserInfo
import io.uacf.identity.sdk.model.v2.patch.UacfV2PatchUser
import io.uacf.identity.sdk.model.v2.post.UacfV2PostEcommUser

object UacfToInternalObjectConverter {

    fun convertToPatchUser(uacfPatchUser: UacfPatchUser): PatchUserInfo{
        return PatchUserInfo(uacfPatchUser)
    }

    fun convertToProfileEmail(uacfEmail: UacfEmail): Email {
        return Email(uacfEmail)
    }

    /**
     * UacfProfileEmails is itself built from a ProfileEmailContainer by dropping the emails that
     * the reverse converter maps to null. Any email lost that way cannot reappear in this round
     * trip.
     */
    fun convertToProfileEmails(uacfProfileEmails: UacfProfileEmails): ProfileEmailContainer{
        return ProfileEmailContainer(uacfProfileEmails)
    }

    fun convertToUser(uacfUser: UacfUser): User {
        return User(uacfUser)
    }

    fun convertToUserAccountLink(uacfUserAccountLink: UacfUserAccountLink):  UserAccountLink {
        return UserAccountLink(uacfUserAccountLink)
    }

    fun convertToUserSocialMediaLink(uacfUserSocialMediaLink: UacfUserSocialMediaLink): UserSocialMediaLink{
        return UserSocialMediaLink(uacfUserSocialMediaLink)
    }

    /**
     * The V2 patch and ecommerce post conversions follow the same pattern: a single constructor
     * call with no null handling here.
     */
    fun convertToV2PatchUser(uacfV2PatchUser: UacfV2PatchUser):  V2PatchUser{
        return V2PatchUser(uacfV2PatchUser)
    }

    fun convertToV2PostUser(uacfV2PostEcommUser: UacfV2PostEcommUser): V2PostEcommUserInfo {
        return V2PostEcommUserInfo(uacfV2PostEcommUser)
    }
}
