/*
 * Opens the friend list with default arguments for location 10 links. Nothing from the link
 * reaches the screen.
 */
package com.velvadex.android.commands.deeplink.routers

import com.velvadex.android.activity.friend.FriendListFragment
import com.velvadex.android.commands.deeplink.DeepLink
import unnamed.DeepLinkHandler as DeepLinkRouter
import javax.inject.Inject

class FriendsRouter @Inject constructor() : DeepLinkRouter() {
    override fun shouldHandleDeeplink(deepLink: DeepLink?): Boolean {
        return deepLink != null && deepLink.location == 10
    }

    override fun handleRoute(deepLink: DeepLink?) {
        // Like the feed and dashboard routers, this passes true as the third singleIntent
        // argument.
        singleIntent(FriendListFragment::class.java, FriendListFragment.createArgs(), true)
    }

    override fun isEnabledOutsideApp(): Boolean = true

    override fun isEnabledInsideApp(): Boolean = true
}
