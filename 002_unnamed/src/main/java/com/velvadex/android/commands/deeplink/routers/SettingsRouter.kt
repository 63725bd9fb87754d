/*
 * Routes deep links whose location is 29 to the settings screen, opened through singleIntent with
 * SettingsFragment's default args.
 */
package com.velvadex.android.commands.deeplink.routers

import com.velvadex.android.activity.settings.SettingsFragment
import com.velvadex.android.commands.deeplink.DeepLink
import unnamed.DeepLinkHandler as DeepLinkRouter
import javax.inject.Inject

class SettingsRouter @Inject constructor() : DeepLinkRouter() {
    override fun shouldHandleDeeplink(deepLink: DeepLink?): Boolean {
        return deepLink != null && deepLink.location == 29
    }

    override fun handleRoute(deepLink: DeepLink?) {
        // The link's parameters are never read, so every matching link opens the same settings
        // screen.
        singleIntent(SettingsFragment::class.java, SettingsFragment.createArgs(), true)
    }

    override fun isEnabledOutsideApp(): Boolean = true

    override fun isEnabledInsideApp(): Boolean = true
}
