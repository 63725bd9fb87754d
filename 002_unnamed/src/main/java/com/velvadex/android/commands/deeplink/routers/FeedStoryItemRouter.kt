/*
 * Takes location 19 links whose URI has a last path segment, the exact complement of the location
 * 19 case in ActivityFeedRouter. It sends them to the feed.
 */
package com.velvadex.android.commands.deeplink.routers

import com.velvadex.android.activity.feed.list.fragment.ActivityFeedFragment
import com.velvadex.android.commands.deeplink.DeepLink
import unnamed.DeepLinkHandler as DeepLinkRouter
import javax.inject.Inject

class FeedStoryItemRouter @Inject constructor() : DeepLinkRouter() {
    override fun shouldHandleDeeplink(deepLink: DeepLink?): Boolean {
        return deepLink != null && deepLink.location == 19 && deepLink.deepLinkUri?.lastPathSegment != null
    }

    /**
     * The segment that made the link match is never read, so stories/42 and stories/7 both reach
     * the same default feed.
     */
    override fun handleRoute(deepLink: DeepLink?) {
        // The story screen needs the story itself; the feed shows it.
        singleIntent(ActivityFeedFragment::class.java, ActivityFeedFragment.createArgs(), true)
    }

    override fun isEnabledOutsideApp(): Boolean = true

    override fun isEnabledInsideApp(): Boolean = true
}
