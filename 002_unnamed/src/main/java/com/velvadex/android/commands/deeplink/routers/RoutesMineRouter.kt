package com.velvadex.android.commands.deeplink.routers

import com.velvadex.android.commands.deeplink.DeepLink
import unnamed.DeepLinkHandler as DeepLinkRouter
import javax.inject.Inject

class RoutesMineRouter @Inject constructor() : DeepLinkRouter() {
    override fun shouldHandleDeeplink(deepLink: DeepLink?): Boolean {
        return deepLink != null && deepLink.location == 27
    }

    override fun handleRoute(deepLink: DeepLink?) {
        // The routes screens (activity.route) is still listed in the build: this link opens nothing yet.
    }

    override fun isEnabledOutsideApp(): Boolean = true

    override fun isEnabledInsideApp(): Boolean = true
}
