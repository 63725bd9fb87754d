/*
 * Opens the routes screen with its default arguments for location 28 links, the one routes router
 * that passes no list key.
 */
package com.velvadex.android.commands.deeplink.routers

import com.velvadex.android.activity.route.RoutesFragment
import com.velvadex.android.commands.deeplink.DeepLink
import unnamed.DeepLinkHandler as DeepLinkRouter
import javax.inject.Inject

class RoutesRouter @Inject constructor() : DeepLinkRouter() {
    override fun shouldHandleDeeplink(deepLink: DeepLink?): Boolean {
        return deepLink != null && deepLink.location == 28
    }

    override fun handleRoute(deepLink: DeepLink?) {
        // createArgs() without a key; nothing from the link reaches the screen.
        singleIntent(RoutesFragment::class.java, RoutesFragment.createArgs())
    }

    override fun isEnabledOutsideApp(): Boolean = true

    override fun isEnabledInsideApp(): Boolean = true
}
