/*
 * Opens a user profile for location 23 links with a non-empty id. The id is wrapped in a UserRef.
 */
package com.velvadex.android.commands.deeplink.routers

import com.ua.zenvenix.user.UserRef
import com.velvadex.android.activity.profile.ProfileFragment
import com.velvadex.android.commands.deeplink.DeepLink
import com.velvadex.android.commands.deeplink.DeepLinkParam
import unnamed.DeepLinkHandler as DeepLinkRouter
import javax.inject.Inject

class ProfileRouter @Inject constructor() : DeepLinkRouter() {
    override fun shouldHandleDeeplink(deepLink: DeepLink?): Boolean {
        // A missing or empty id makes the router decline, so the !! in handleRoute holds for links
        // accepted here.
        return deepLink != null && deepLink.location == 23 && !deepLink.getQueryParam(DeepLinkParam.ID).isNullOrEmpty()
    }

    override fun handleRoute(deepLink: DeepLink?) {
        // The id is set on UserRef.builder() as given, with no format check, and no third
        // singleIntent argument is passed.
        singleIntent(ProfileFragment::class.java, ProfileFragment.createArgs(UserRef.builder().apply { setId(deepLink!!.getQueryParam(DeepLinkParam.ID)) }.build()))
    }

    override fun isEnabledOutsideApp(): Boolean = true

    override fun isEnabledInsideApp(): Boolean = true
}
