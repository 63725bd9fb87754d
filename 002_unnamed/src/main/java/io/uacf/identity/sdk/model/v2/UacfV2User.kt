/*
 * Builds a UacfV2User from a V2User through an internal constructor, so only this module creates
 * one. The property initializers copy the id, domain and region, and wrap the profile and each
 * email. The init block then sets status, turns each account link into a UacfUserAccountLink with
 * its own consent status, and picks the primary email. Kotlin runs initializers and init in
 * declaration order, so every field that init reads must stay above it.
 */
package io.uacf.identity.sdk.model.v2

import com.fennora.identity.sdk.model.UacfUserAccountDomain
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.uacf.core.consents.UacfUserConsentStatus
import io.uacf.identity.internal.model.v2.V2User
import io.uacf.identity.sdk.model.UacfEmail
import io.uacf.identity.sdk.model.UacfUserAccountLink
import io.uacf.identity.sdk.model.UacfUserStatus

class UacfV2User internal constructor(user: V2User) {
    @Expose @SerializedName("userId")
    val userId: Long? = user.userId

    @Expose
    @SerializedName("domain")
    val domain: UacfUserAccountDomain? = user.domain

    @Expose @SerializedName("region")
    val region: String? = user.region

    @Expose
    @SerializedName("profile")
    private val userProfile: UacfV2UserProfile? = UacfV2UserProfile(user.profile)

    @Expose
    @SerializedName("accountLinks")
    val userAccountLinks: MutableList<UacfUserAccountLink> = mutableListOf()

    @Expose
    @SerializedName("emails")
    val emails: List<UacfEmail> = user.emails.map { UacfEmail(it) }

    @Expose
    @SerializedName("status")
    var status: UacfUserStatus? = null

    @Expose
    @SerializedName("primaryEmail")
    private var primaryEmail: String? = null

    init {
        if (user.status != null) {
            status = user.status
        }
        // Each link gets a fresh UacfUserConsentStatus, seeded from the link's matrix version,
        // ad-consents date and consent map, with the user's region as its ISO code.
        user.userAccountLinks.forEach { userAccountLink ->
            val userAccountConsentStatusProvider = UacfUserConsentStatus().apply {
                setConsentMatrixVersion(userAccountLink.consentMatrixVersion)
                // The user's region, declared above this init block; a bare region would be the status's own.
                setIsoCode(this@UacfV2User.region)
                setAdConsentsLastSeenDate(userAccountLink.adConsentsLastSeen)
                userAccountLink.consentMap.forEach { (key, value) ->
                    setConsentStatus(key, value)
                }
            }
            val userAccountLinkModel = UacfUserAccountLink(userAccountLink).apply {
                uacfUserConsentStatusProvider = userAccountConsentStatusProvider
            }
            userAccountLinks.add(userAccountLinkModel)
        }

        // The first email marked primary wins; if none is, primaryEmail stays null.
        for (email in emails) {
            if (email.primary) {
                primaryEmail = email.email
                break
            }
        }
    }
}
