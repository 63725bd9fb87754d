package io.uacf.identity.internal.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Copies the three fields from an internal Email at construction; later changes to that Email are
 * not reflected.
 */
class UacfEmail(email: Email){
    /**
     * Determines if the user has verified this email address
     */
    @Expose @SerializedName("verified") val verified: Boolean = email.verified
    /**
     * Determines if this email address is the primary on the user's account
     */
    @Expose @SerializedName("primary") val primary: Boolean = email.primary
    /**
     * Gets the email address belonging to the current user
     */
    @Expose @SerializedName("email") val email: String? = email.email
}
