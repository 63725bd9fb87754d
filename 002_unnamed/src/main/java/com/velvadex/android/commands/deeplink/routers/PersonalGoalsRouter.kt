/*
 * Opens the goals list for location 22 links, using the arguments GoalsFragment.fromDrawer builds
 * rather than createArgs.
 */
package com.velvadex.android.commands.deeplink.routers

import com.velvadex.android.activity.goals.GoalsFragment
import com.velvadex.android.commands.deeplink.DeepLink
import unnamed.DeepLinkHandler as DeepLinkRouter
import javax.inject.Inject

class PersonalGoalsRouter @Inject constructor() : DeepLinkRouter() {
    override fun shouldHandleDeeplink(deepLink: DeepLink?): Boolean {
        return deepLink != null && deepLink.location == 22
    }

    override fun handleRoute(deepLink: DeepLink?) {
        // No value from the link reaches fromDrawer, so every location 22 link opens the same
        // list.
        singleIntent(GoalsFragment::class.java, GoalsFragment.fromDrawer(), true)
    }

    override fun isEnabledOutsideApp(): Boolean = true

    override fun isEnabledInsideApp(): Boolean = true
}
