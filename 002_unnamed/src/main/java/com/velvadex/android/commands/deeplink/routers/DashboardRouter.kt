/*
 * Opens the dashboard for location 59 links. Every parameter of the link is ignored and default
 * dashboard arguments are always passed to singleIntent.
 */
package com.velvadex.android.commands.deeplink.routers

import com.velvadex.android.activity.dashboard.DashboardFragment
import com.velvadex.android.commands.deeplink.DeepLink
import unnamed.DeepLinkHandler as DeepLinkRouter
import javax.inject.Inject

class DashboardRouter @Inject constructor() : DeepLinkRouter() {
    override fun shouldHandleDeeplink(deepLink: DeepLink?): Boolean {
        return deepLink != null && deepLink.location == 59
    }

    override fun handleRoute(deepLink: DeepLink?) {
        // deepLink is never read here, so any link this router accepted opens the same dashboard.
        singleIntent(DashboardFragment::class.java, DashboardFragment.createArgs(), true)
    }

    override fun isEnabledOutsideApp(): Boolean = true

    override fun isEnabledInsideApp(): Boolean = true
}
