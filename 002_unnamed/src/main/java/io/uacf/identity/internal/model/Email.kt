/*
 * Gson model of one profile email with its primary and verified flags, either left empty for Gson
 * to fill or copied field by field from a UacfEmail.
 */
package io.uacf.identity.internal.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.uacf.identity.sdk.model.UacfEmail

/**
 * An email belonging to a profile.
 */
class Email {

    @Expose
    @SerializedName("email")
    var email: String? = null

    @Expose
    @SerializedName("primary")
    var primary: Boolean = false

    @Expose
    @SerializedName("verified")
    var verified: Boolean = false

    constructor()

    constructor(email: UacfEmail) : this() {
        this.email = email.email
        this.primary = email.primary
        this.verified = email.verified
    }
}
