/*
 * Builds the request body for creating an e-commerce user from the SDK model: account defaults,
 * profile, emails and account links. The converting constructor delegates to the empty one so the
 * defaults exist first, then overwrites only the password and the profile names and gender.
 */
package io.uacf.identity.internal.model.v2.post

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import com.fennora.identity.sdk.model.UacfUserAccountDomain
import io.uacf.identity.internal.model.Email
import io.uacf.identity.internal.model.UserAccountLink
import io.uacf.identity.internal.model.v2.patch.V2PatchUserProfile
import io.uacf.identity.sdk.model.v2.post.UacfV2PostEcommUser

/**
 * This class represents a V2 E-Comm user
 */
internal class V2PostEcommUserInfo{

    @Expose
    @SerializedName("user")
    var user = V2PostEcommUser()

    @Expose
    @SerializedName("profile")
    var userProfile = V2PatchUserProfile()

    @Expose
    @SerializedName("accountLinks")
    var userAccountLinks = mutableListOf<UserAccountLink>()

    @Expose
    @SerializedName("emails")
    var emails = mutableListOf<Email>()

    constructor()

    /**
     * Create a V2PostEcommUserInfo from a UacfV2PostEcommUser
     */
    constructor(uacfV2PostEcommUser: UacfV2PostEcommUser) : this() {

        // The random username, UACF domain and US region from V2PostEcommUser are kept as they
        // are.
        user.password           = uacfV2PostEcommUser.password
        userProfile.firstName   = uacfV2PostEcommUser.firstName
        userProfile.lastName    = uacfV2PostEcommUser.lastName
        userProfile.gender      = uacfV2PostEcommUser.gender

        // Exactly one email is added per conversion, and it is marked primary.
        val email = Email()
        email.email = uacfV2PostEcommUser.email
        email.primary = true

        emails.add(email)

        // We set the initial domain to be ECOMM_NA.
        val ecommNaAccountLink = UserAccountLink(UacfUserAccountDomain.ECOMM_NA)
        // The user starts with this single link, while the user object's own domain field stays
        // UACF.
        userAccountLinks.add(ecommNaAccountLink)
    }
}
