package io.uacf.identity.sdk.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.uacf.identity.internal.model.Email

/**
 * Copies the three fields out of the internal model; verified and primary are non-null Booleans,
 * so the internal values cannot be null here.
 */
class UacfEmail (email: Email) {
    /**
     * The email address.
     */
    @SerializedName(value = "email")
    @Expose
    val email: String?

    /**
     * Whether or not this email has been verified.
     */
    @SerializedName(value = "verified")
    @Expose
    val verified: Boolean

    /**
     * Whether or not this is the primary email for the user.
     */
    @SerializedName(value = "primary")
    @Expose
    val primary: Boolean

    init {
        verified = email.verified
        primary = email.primary
        // The `this.` qualifier is needed because the constructor parameter has the same name as
        // the property.
        this.email = email.email
    }
}
