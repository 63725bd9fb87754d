package io.uacf.identity.internal.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.uacf.identity.sdk.util.InternalToUacfObjectConverter

class UacfProfileEmails(profileEmailContainer: ProfileEmailContainer) {
    /**
     * Gets a value indicating whether the current user's email has been verified for the current profile.
     */
    @Expose
    @SerializedName("isEmailVerified")
    var isEmailVerified: Boolean = false


    /**
     * Gets the list of emails available for the specified profile
     */
    @Expose
    @SerializedName("emails")
    val emails: MutableList<UacfEmail> = mutableListOf()

    /**
     * Copies the verified flag and the converted emails from the container once, at construction.
     */
    init {
        isEmailVerified = profileEmailContainer.isEmailVerified
        emails.apply {
            // Entries the converter returns null for are dropped, so this list can be shorter than
            // the container's.
            val uacfEmails = profileEmailContainer.emails
                .mapNotNull { InternalToUacfObjectConverter.convertToUacfProfileEmail(it) }

            uacfEmails.forEach { add(it)}
        }

    }
}
