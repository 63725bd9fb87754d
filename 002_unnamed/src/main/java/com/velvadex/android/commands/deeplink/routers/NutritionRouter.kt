/*
 * Opens the MyFitnessPal connection screen for location 14 links. No part of the link is read.
 */
package com.velvadex.android.commands.deeplink.routers

import com.velvadex.android.activity.mfp.MyFitnessPalConnectFragment
import com.velvadex.android.commands.deeplink.DeepLink
import unnamed.DeepLinkHandler as DeepLinkRouter
import javax.inject.Inject

/**
 * Nutrition comes from MyFitnessPal: its connection screen.
 */
class NutritionRouter @Inject constructor() : DeepLinkRouter() {
    override fun shouldHandleDeeplink(deepLink: DeepLink?): Boolean {
        return deepLink != null && deepLink.location == 14
    }

    override fun handleRoute(deepLink: DeepLink?) {
        // Both leading createArgs values are null and the flag is false, and these are fixed for
        // every link. No third singleIntent argument is passed.
        singleIntent(MyFitnessPalConnectFragment::class.java, MyFitnessPalConnectFragment.createArgs(null, null, false))
    }

    override fun isEnabledOutsideApp(): Boolean = true

    override fun isEnabledInsideApp(): Boolean = true
}
