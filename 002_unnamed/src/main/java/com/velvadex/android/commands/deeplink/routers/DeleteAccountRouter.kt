/*
 * Opens the privacy center web page inside the app for location 36 links. The page comes from a
 * fixed path, never from the link itself.
 */
package com.velvadex.android.commands.deeplink.routers

import com.velvadex.android.R
import com.velvadex.android.activity.web.DeleteAccountWebViewFragment
import com.velvadex.android.commands.deeplink.DeepLink
import unnamed.DeepLinkHandler as DeepLinkRouter
import javax.inject.Inject

/**
 * The privacy center, where the account is deleted.
 */
class DeleteAccountRouter @Inject constructor() : DeepLinkRouter() {
    override fun shouldHandleDeeplink(deepLink: DeepLink?): Boolean {
        return deepLink != null && deepLink.location == 36
    }

    override fun handleRoute(deepLink: DeepLink?) {
        // The path, name string, nav_privacy_center title resource and both booleans are
        // constants, so every location 36 link loads the same page whatever its query holds.
        singleIntent(DeleteAccountWebViewFragment::class.java, DeleteAccountWebViewFragment.createArgs("/mobile/privacy_center", "privacy_center", true, R.string.nav_privacy_center, false))
    }

    override fun isEnabledOutsideApp(): Boolean = true

    override fun isEnabledInsideApp(): Boolean = true
}
