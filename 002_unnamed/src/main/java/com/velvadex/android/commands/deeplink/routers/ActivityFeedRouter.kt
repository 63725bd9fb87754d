/*
 * Claims feed links of location 1 and location 19 links that carry no path segment, and opens the
 * activity feed with default arguments through singleIntent. Both entry flags are true.
 */
package com.velvadex.android.commands.deeplink.routers

import com.velvadex.android.activity.feed.list.fragment.ActivityFeedFragment
import com.velvadex.android.commands.deeplink.DeepLink
import unnamed.DeepLinkHandler as DeepLinkRouter
import javax.inject.Inject

/**
 * Location 1 (activity_feed, feed), and stories/ without a story id.
 */
class ActivityFeedRouter @Inject constructor() : DeepLinkRouter() {
    override fun shouldHandleDeeplink(deepLink: DeepLink?): Boolean {
        return deepLink != null && deepLink.location == 1 ||
            (deepLink != null && deepLink.location == 19 && deepLink.deepLinkUri?.lastPathSegment == null)
    }

    override fun handleRoute(deepLink: DeepLink?) {
        singleIntent(ActivityFeedFragment::class.java, ActivityFeedFragment.createArgs(), true)
    }

    override fun isEnabledOutsideApp(): Boolean = true

    override fun isEnabledInsideApp(): Boolean = true
}
