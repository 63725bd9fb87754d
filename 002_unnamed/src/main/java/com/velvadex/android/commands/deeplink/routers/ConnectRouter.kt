/*
 * Opens the general connection screen for location 4 links whose URI has no path segment.
 * ConnectTypeRouter takes the location 4 links that do have one.
 */
package com.velvadex.android.commands.deeplink.routers

import com.velvadex.android.activity.device.connection.ConnectionFragment
import com.velvadex.android.commands.deeplink.DeepLink
import unnamed.DeepLinkHandler as DeepLinkRouter
import javax.inject.Inject

/**
 * connect without a type; connect/TYPE belongs to ConnectTypeRouter.
 */
class ConnectRouter @Inject constructor() : DeepLinkRouter() {
    override fun shouldHandleDeeplink(deepLink: DeepLink?): Boolean {
        // This null check and the non-null check in ConnectTypeRouter are exact opposites, so
        // every non-null location 4 link matches exactly one of the two routers.
        return deepLink != null && deepLink.location == 4 && deepLink.deepLinkUri?.lastPathSegment == null
    }

    override fun handleRoute(deepLink: DeepLink?) {
        singleIntent(ConnectionFragment::class.java, ConnectionFragment.createArgs(), true)
    }

    override fun isEnabledOutsideApp(): Boolean = true

    override fun isEnabledInsideApp(): Boolean = true
}
