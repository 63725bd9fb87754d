/*
 * Turns public Uacf model objects, such as users, patches and the ecomm post holder, into internal
 * identity model objects, each by passing the source object to the internal constructor. Most
 * methods take non-null input and call plain run, so they always construct a result even where the
 * return type is nullable. The two patch-profile converters accept a nullable argument but still
 * call run without ?., so null reaches the constructor instead of short-circuiting. The collection
 * converters build new containers. The object holds no state, so its calls are independent of each
 * other.
 */
package io.uacf.identity.sdk.util

import io.uacf.identity.internal.model.Email
import io.uacf.identity.internal.model.PatchUserInfo
import io.uacf.identity.internal.model.ProfileEmailContainer
import io.uacf.identity.internal.model.User
import io.uacf.identity.internal.model.UserAccountLink
import io.uacf.identity.internal.model.UserSocialMediaLink
import io.uacf.identity.internal.model.v2.V2User
import io.uacf.identity.internal.model.v2.patch.V2PatchUser
import io.uacf.identity.internal.model.v2.patch.V2PatchUserProfile
import io.uacf.identity.internal.model.v2.patch.V2PatchUserProfilePreferences
import io.uacf.identity.internal.model.v2.patch.V2PatchUserSizePreference
import io.uacf.identity.internal.model.v2.post.V2PostEcommUserInfo
import io.uacf.identity.sdk.model.UacfEmail
import io.uacf.identity.sdk.model.UacfPatchUser
import io.uacf.identity.sdk.model.UacfProfileEmails
import io.uacf.identity.sdk.model.UacfUser
import io.uacf.identity.sdk.model.UacfUserAccountLink
import io.uacf.identity.sdk.model.UacfUserSocialMediaLink
import io.uacf.identity.sdk.model.v2.UacfV2User
import io.uacf.identity.sdk.model.v2.patch.UacfV2PatchUser
import io.uacf.identity.sdk.model.v2.patch.UacfV2PatchUserProfile
import io.uacf.identity.sdk.model.v2.patch.UacfV2PatchUserProfilePreferences
import io.uacf.identity.sdk.model.v2.patch.UacfV2PatchUserSizePreference
import io.uacf.identity.sdk.model.v2.post.UacfV2PostEcommUser

internal object UacfToInternalObjectConverter {

    @Suppress("unused")
    fun convertToProfileEmails(profileEmails: UacfProfileEmails): ProfileEmailContainer? {
        // run on a non-null value always reaches the constructor, and a constructor cannot return
        // null, so this never returns null despite its type.
        return profileEmails.run {
            ProfileEmailContainer(this)
        }
    }

    @Suppress("unused")
    fun convertToV2PatchUserSizePreferences(uacfV2PatchUserSizePreferences: HashSet<UacfV2PatchUserSizePreference>?): HashSet<V2PatchUserSizePreference> {
        val sizePreferences = HashSet<V2PatchUserSizePreference>()
        // A null set gives an empty HashSet, not null; entries that are equal by equals collapse
        // into one.
        uacfV2PatchUserSizePreferences?.forEach { sizePreferences.add(V2PatchUserSizePreference(it)) }
        return sizePreferences
    }

    @Suppress("unused")
    fun convertToProfileEmails(uacfEmails: List<UacfEmail>) : List<Email> {
        val emails = mutableListOf<Email>()
        uacfEmails.forEach { emails.add(Email(it)) }
        return emails
    }

    @Suppress("unused")
    fun convertToPatchUser(uacfPatchUser: UacfPatchUser): PatchUserInfo {
        return uacfPatchUser.run {
            PatchUserInfo(this)
        }
    }

    @Suppress("unused")
    fun convertToProfileEmail(email: UacfEmail): Email? {
        return email.run {
            Email(this)
        }
    }

    @Suppress("unused")
    fun convertToUser(uacfUser: UacfUser): User {
        return uacfUser.run {
            User(this)
        }
    }

    @Suppress("unused")
    fun convertToUserAccountLink(uacfUserAccountLink: UacfUserAccountLink): UserAccountLink {
        return uacfUserAccountLink.run {
            UserAccountLink(this)
        }
    }

    @Suppress("unused")
    fun convertToUserSocialMediaLink(uacfUserSocialMediaLink: UacfUserSocialMediaLink): UserSocialMediaLink {
        return uacfUserSocialMediaLink.run {
            UserSocialMediaLink(this)
        }
    }

    fun convertToV2PatchUser(uacfV2PatchUser: UacfV2PatchUser): V2PatchUser {
        return uacfV2PatchUser.run {
            V2PatchUser(this)
        }
    }

    fun convertToV2PatchUserPreferences(uacfV2PatchUserProfilePreferences: UacfV2PatchUserProfilePreferences?): V2PatchUserProfilePreferences? {
        // Plain run on a nullable receiver: a null argument is handed to the
        // V2PatchUserProfilePreferences constructor as this, not turned into a null result.
        return uacfV2PatchUserProfilePreferences.run {
            V2PatchUserProfilePreferences(this)
        }
    }

    fun convertToV2PatchUserProfile(uacfV2PatchUserProfile: UacfV2PatchUserProfile?): V2PatchUserProfile? {
        // Same as above: a null argument still reaches the V2PatchUserProfile constructor.
        return uacfV2PatchUserProfile.run {
            V2PatchUserProfile(this)
        }
    }

    fun convertToV2PatchUserSizePreference(uacfV2PatchUserSizePreference: UacfV2PatchUserSizePreference): V2PatchUserSizePreference {
        return uacfV2PatchUserSizePreference.run {
            V2PatchUserSizePreference(this)
        }
    }

    @Suppress("unused")
    fun convertToV2PostUser(uacfV2PostEcommUser: UacfV2PostEcommUser): V2PostEcommUserInfo {
        return uacfV2PostEcommUser.run {
            V2PostEcommUserInfo(this)
        }
    }

    /**
     * Always builds a new V2User from a non-null UacfV2User.
     */
    fun convertToV2User(uacfV2User: UacfV2User): V2User {
        return uacfV2User.run {
            V2User(this)
        }
    }
}
