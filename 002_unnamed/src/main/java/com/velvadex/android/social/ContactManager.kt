package com.velvadex.android.social

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.velvadex.android.R
import javax.inject.Inject

/**
 * Invites the user's contacts: opens the email or the messaging app with the invite text, for
 * the user to pick the contacts and send it.
 */
class ContactManager @Inject constructor() {

    fun sendInvite(
        context: Context?,
        isEmail: Boolean,
        socialInviteResponseHandler: SocialInviteManager.SocialInviteResponseHandler?
    ) {
        if (context == null) {
            socialInviteResponseHandler?.onFailure("No context to send the invite from")
            return
        }
        val message = context.getString(R.string.contact_invite_message)
        val intent = if (isEmail) {
            Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.contact_invite_subject))
                .putExtra(Intent.EXTRA_TEXT, message)
        } else {
            Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"))
                .putExtra("sms_body", message)
        }
        if (context !is android.app.Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            context.startActivity(intent)
            socialInviteResponseHandler?.onSuccess()
        } catch (e: ActivityNotFoundException) {
            socialInviteResponseHandler?.onFailure(e.message ?: "No app to send the invite with")
        }
    }
}
