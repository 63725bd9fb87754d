package io.uacf.identity.sdk.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.uacf.identity.internal.model.ProfileEmailContainer
import io.uacf.identity.sdk.util.InternalToUacfObjectConverter

/**
 * The internal container's emails are converted one by one; entries the converter returns null for
 * are dropped, so the list can be shorter than the source list.
 */
public class UacfProfileEmails(profileEmailContainer: ProfileEmailContainer) {
    /**
     * Whether or not the user's profile email address has been verified.
     */
    @SerializedName(value = "isEmailVerified")
    @Expose
    var isEmailVerified: Boolean

    /**
     * The list of emails associated with the user's profile.
     */
    @SerializedName(value = "emails")
    @Expose
    val emails: MutableList<UacfEmail>

    init {
        isEmailVerified = profileEmailContainer.isEmailVerified
        // A fresh ArrayList is used so this list never shares storage with the container's list.
        emails = ArrayList()
        emails.addAll(profileEmailContainer.emails
                .mapNotNull { InternalToUacfObjectConverter.convertToUacfProfileEmail(it) })
    }
}
