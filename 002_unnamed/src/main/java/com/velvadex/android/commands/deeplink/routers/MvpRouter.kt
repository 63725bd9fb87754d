package com.velvadex.android.commands.deeplink.routers

import com.velvadex.android.commands.deeplink.DeepLink
import unnamed.DeepLinkHandler as DeepLinkRouter
import javax.inject.Inject

class MvpRouter @Inject constructor() : DeepLinkRouter() {
    override fun shouldHandleDeeplink(deepLink: DeepLink?): Boolean {
        return deepLink != null && deepLink.location == 13
    }

    override fun handleRoute(deepLink: DeepLink?) {
        // The premium upgrade screen (premium.PremiumUpgradeFragment) is still listed in the build: this link opens nothing yet.
    }

    override fun isEnabledOutsideApp(): Boolean = true

    override fun isEnabledInsideApp(): Boolean = true
}
