package com.velvadex.android.record.popups

import android.content.Context
import com.velvadex.android.email.EmailVerificationManager
import com.velvadex.android.record.popups.PopupSettings.PopupType
import javax.inject.Inject

/**
 * The email verification reminder at launch: due when the email verification manager says so (an unverified
 * email, after the configured hours and app launches), shown as its verification flow.
 */
class EmailVerificationPopup @Inject constructor() : BasePopup() {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var emailVerificationManager: EmailVerificationManager

    override fun getPopupKey(): PopupType = PopupType.EMAIL_VERIFICATION

    override fun shouldShow(): Boolean = emailVerificationManager.shouldShowAppLaunchPopup()

    override fun showPopup() {
        emailVerificationManager.showAppLaunchPopup(context)
    }
}
