/*
 * Opens the connection screen of one connection type for location 4 links whose URI has a path
 * segment. The last segment is taken as the type name.
 */
package com.velvadex.android.commands.deeplink.routers

import com.velvadex.android.activity.device.DeviceConnectionFragment
import com.velvadex.android.commands.deeplink.DeepLink
import unnamed.DeepLinkHandler as DeepLinkRouter
import javax.inject.Inject

/**
 * connect/TYPE: the connection screen of the remote connection type TYPE.
 */
class ConnectTypeRouter @Inject constructor() : DeepLinkRouter() {
    override fun shouldHandleDeeplink(deepLink: DeepLink?): Boolean {
        return deepLink != null && deepLink.location == 4 && deepLink.deepLinkUri?.lastPathSegment != null
    }

    override fun handleRoute(deepLink: DeepLink?) {
        // For a URI whose path is /x/y only "y" reaches createArgs. Unlike ConnectRouter, no third
        // singleIntent argument is passed here.
        singleIntent(DeviceConnectionFragment::class.java, DeviceConnectionFragment.createArgs(deepLink?.deepLinkUri?.lastPathSegment))
    }

    override fun isEnabledOutsideApp(): Boolean = true

    override fun isEnabledInsideApp(): Boolean = true
}
