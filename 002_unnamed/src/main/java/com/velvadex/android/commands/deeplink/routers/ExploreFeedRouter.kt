/*
 * Opens the activity feed on its community tab for location 56 links. It differs from
 * FriendsFeedRouter and MeFeedRouter only in its location code and tab.
 */
package com.velvadex.android.commands.deeplink.routers

import com.pelritor.activityfeed.domain.model.FeedTab
import com.velvadex.android.activity.feed.list.fragment.ActivityFeedFragment
import com.velvadex.android.commands.deeplink.DeepLink
import unnamed.DeepLinkHandler as DeepLinkRouter
import javax.inject.Inject

class ExploreFeedRouter @Inject constructor() : DeepLinkRouter() {
    override fun shouldHandleDeeplink(deepLink: DeepLink?): Boolean {
        return deepLink != null && deepLink.location == 56
    }

    override fun handleRoute(deepLink: DeepLink?) {
        // FeedTab.COMMUNITY.index picks the tab, whereas ActivityFeedRouter calls createArgs()
        // with no tab at all.
        singleIntent(ActivityFeedFragment::class.java, ActivityFeedFragment.createArgs(FeedTab.COMMUNITY.index), true)
    }

    override fun isEnabledOutsideApp(): Boolean = true

    override fun isEnabledInsideApp(): Boolean = true
}
