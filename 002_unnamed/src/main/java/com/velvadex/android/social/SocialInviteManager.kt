/*
 * Routes an invite request by social network. Only contacts are handled, through ContactManager,
 * which reports the outcome to SocialInviteResponseHandler.
 */
package com.velvadex.android.social

import android.content.Context
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SocialInviteManager @Inject
constructor(private val contactManager: ContactManager) {

    fun sendInvite(context: Context?, socialNetwork: SocialNetwork?, isEmail: Boolean,
                   socialInviteResponseHandler: SocialInviteResponseHandler?) {
        // Any other network, including null, is silently ignored, so the handler gets no callback
        // at all.
        when (socialNetwork) {
            SocialNetwork.CONTACTS -> contactManager.sendInvite(context, isEmail, socialInviteResponseHandler)
            else -> {}
        }
    }

    /** Hears whether an invite went out. */
    interface SocialInviteResponseHandler {
        fun onSuccess()

        fun onFailure(error: String)
    }
}
