/*
 * Sends location-30 deep links to the dashboard, opened on its MY_PLAN tab.
 */
package com.velvadex.android.commands.deeplink.routers

import com.velvadex.android.activity.dashboard.DashboardFragment
import com.velvadex.android.activity.dashboard.DashboardTabType
import com.velvadex.android.commands.deeplink.DeepLink
import unnamed.DeepLinkHandler as DeepLinkRouter
import javax.inject.Inject

/**
 * The plan's sessions are on the dashboard's plan tab.
 */
class TrainingSessionsRouter @Inject constructor() : DeepLinkRouter() {
    override fun shouldHandleDeeplink(deepLink: DeepLink?): Boolean {
        return deepLink != null && deepLink.location == 30
    }

    override fun handleRoute(deepLink: DeepLink?) {
        // The link itself is never read here, so every matching link opens the same tab, whatever
        // query parameters it carries.
        singleIntent(DashboardFragment::class.java, DashboardFragment.createArgs(DashboardTabType.MY_PLAN), true)
    }

    override fun isEnabledOutsideApp(): Boolean = true

    override fun isEnabledInsideApp(): Boolean = true
}
