/*
 * Gson model of a user's emails plus an overall verified flag, built either empty or from
 * UacfProfileEmails by converting each email.
 */
package io.uacf.identity.internal.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.uacf.identity.sdk.model.UacfProfileEmails
import io.uacf.identity.sdk.util.UacfToInternalObjectConverter

/**
 * Represents a list of emails assigned to a user.
 */
class ProfileEmailContainer {

    @Expose
    @SerializedName("emails")
    var emails: MutableList<Email> = ArrayList()

    @Expose
    @SerializedName("isEmailVerified")
    var isEmailVerified: Boolean = false

    constructor()

    constructor(profileEmails: UacfProfileEmails) {
        this.isEmailVerified = profileEmails.isEmailVerified
        val uacfProfileEmails = profileEmails.emails
        val ydnEmails = ArrayList<Email>()
        for (uacfProfileEmail in uacfProfileEmails) {
            val ydnEmail = UacfToInternalObjectConverter.convertToProfileEmail(uacfProfileEmail)
            // Emails that the converter maps to null are skipped, so the result may hold fewer
            // entries than the source.
            ydnEmail?.let {
                ydnEmails.add(it)
            }
        }
        for (ydnProfileEmail in ydnEmails) {
            // Appends to the list created by the field initializer, keeping the source order.
            this.emails.add(ydnProfileEmail)
        }
    }
}
