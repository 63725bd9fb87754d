/*
 * Opens live tracking for location 12 links. A non-empty id is passed on as the user to track;
 * otherwise the screen opens with default arguments.
 */
package com.velvadex.android.commands.deeplink.routers

import com.velvadex.android.activity.livetracking.LiveTrackingFragment
import com.velvadex.android.commands.deeplink.DeepLink
import com.velvadex.android.commands.deeplink.DeepLinkParam
import unnamed.DeepLinkHandler as DeepLinkRouter
import javax.inject.Inject

class LiveTrackingRouter @Inject constructor() : DeepLinkRouter() {
    override fun shouldHandleDeeplink(deepLink: DeepLink?): Boolean {
        return deepLink != null && deepLink.location == 12
    }

    override fun handleRoute(deepLink: DeepLink?) {
        val userId = deepLink?.getQueryParam(DeepLinkParam.ID)
        // The id is read with ?., so a null link and an empty or missing id all take the
        // no-argument branch. For id=abc the screen gets createArgs("abc").
        singleIntent(LiveTrackingFragment::class.java, if (userId.isNullOrEmpty()) LiveTrackingFragment.createArgs() else LiveTrackingFragment.createArgs(userId), true)
    }

    override fun isEnabledOutsideApp(): Boolean = true

    override fun isEnabledInsideApp(): Boolean = true
}
