/*
 * Turns internal identity model objects into their public Uacf counterparts, each by handing the
 * source object to the matching Uacf constructor. Single-object converters that take a nullable
 * argument use ?.run, so a null input returns null and no constructor runs. The others take
 * non-null input and always build a new object. Collection converters copy into a fresh container,
 * so callers get a result that is separate from the container they passed in. The object keeps no
 * state, so the methods can be called in any order.
 */
package io.uacf.identity.sdk.util

import io.uacf.identity.internal.model.Email
import io.uacf.identity.internal.model.ProfileEmailContainer
import io.uacf.identity.internal.model.User
import io.uacf.identity.internal.model.UserAccountLink
import io.uacf.identity.internal.model.UserLocation
import io.uacf.identity.internal.model.UserPhone
import io.uacf.identity.internal.model.UserProfile
import io.uacf.identity.internal.model.UserSocialMediaLink
import io.uacf.identity.internal.model.v2.V2User
import io.uacf.identity.internal.model.v2.V2UserPreferences
import io.uacf.identity.internal.model.v2.V2UserProfile
import io.uacf.identity.internal.model.v2.V2UserSizePreference
import io.uacf.identity.sdk.model.UacfEmail
import io.uacf.identity.sdk.model.UacfProfileEmails
import io.uacf.identity.sdk.model.UacfUser
import io.uacf.identity.sdk.model.UacfUserAccountLink
import io.uacf.identity.sdk.model.UacfUserLocation
import io.uacf.identity.sdk.model.UacfUserPhone
import io.uacf.identity.sdk.model.UacfUserProfile
import io.uacf.identity.sdk.model.UacfUserSocialMediaLink
import io.uacf.identity.sdk.model.v2.UacfV2User
import io.uacf.identity.sdk.model.v2.UacfV2UserPreferences
import io.uacf.identity.sdk.model.v2.UacfV2UserProfile
import io.uacf.identity.sdk.model.v2.UacfV2UserSizePreference

internal object InternalToUacfObjectConverter {

    @Suppress("unused")
    fun convertToUacfProfileEmails(profileEmailContainer: ProfileEmailContainer?): UacfProfileEmails? {
        // A null container short-circuits to null; otherwise the container itself, as this, is
        // passed to the UacfProfileEmails constructor.
        return profileEmailContainer?.run {
            UacfProfileEmails(this)
        }
    }

    @Suppress("unused")
    fun convertToUacfV2UserSizePreferences(sizePreferences: HashSet<V2UserSizePreference>) : Set<UacfV2UserSizePreference>{
        // The result is a new HashSet, so wrappers that are equal by their own equals end up as
        // one entry; an empty input gives an empty set.
        val sizePreferencesSet = HashSet<UacfV2UserSizePreference>()
        sizePreferences.forEach { sizePreferencesSet.add(UacfV2UserSizePreference(it)) }
        return sizePreferencesSet
    }

    @Suppress("unused")
    fun convertToUacfProfileEmails(emails: List<Email>) : List<UacfEmail> {
        val uacfEmails = mutableListOf<UacfEmail>()
        for (email in emails) {
            uacfEmails.add(UacfEmail(email))
        }
        return uacfEmails;
    }

    @Suppress("unused")
    fun convertPostToUacfV2User(user: V2User) : UacfV2User {
        return UacfV2User(user)
    }

    @Suppress("unused")
    fun convertToUacfProfileEmail(email: Email?): UacfEmail? {
        return email?.run {
            UacfEmail(this)
        }
    }

    @Suppress("unused")
    fun convertToUacfUser(user: User?): UacfUser? {
        return user?.run {
            UacfUser(this)
        }
    }

    @Suppress("unused")
    fun convertToUacfUserAccountLink(userAccountLink: UserAccountLink?): UacfUserAccountLink? {
        return userAccountLink?.run {
            UacfUserAccountLink(this)
        }
    }

    @Suppress("unused")
    fun convertToUacfUserLocation(userLocation: UserLocation?): UacfUserLocation? {
        return userLocation?.run {
            UacfUserLocation(this)
        }
    }

    @Suppress("unused")
    fun convertToUacfUserPhone(userPhone: UserPhone?): UacfUserPhone? {
        return userPhone?.run {
            UacfUserPhone(this)
        }
    }

    @Suppress("unused")
    fun convertToUacfUserProfile(userProfile: UserProfile?): UacfUserProfile? {
        return userProfile?.run {
            UacfUserProfile(this)
        }
    }

    @Suppress("unused")
    fun convertToUacfUserSocialMediaLink(socialMediaLink: UserSocialMediaLink?): UacfUserSocialMediaLink? {
        return socialMediaLink?.run {
            UacfUserSocialMediaLink(this)
        }
    }

    /**
     * Null in gives null out; otherwise the V2User is wrapped as it is.
     */
    fun convertToUacfV2User(user: V2User?): UacfV2User? {
        return user?.run {
            UacfV2User(this)
        }
    }

    @Suppress("unused")
    fun convertToUacfV2UserPreferences(preferences: V2UserPreferences): UacfV2UserPreferences {
        return UacfV2UserPreferences(preferences)
    }

    @Suppress("unused")
    fun convertToUacfV2UserProfile(userProfile: V2UserProfile): UacfV2UserProfile {
        return UacfV2UserProfile(userProfile)
    }
}
