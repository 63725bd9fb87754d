/*
 * Opens friend selection for location 6 links. No parameter of the link is read, so every such
 * link starts from the same empty selection.
 */
package com.velvadex.android.commands.deeplink.routers

import com.velvadex.android.activity.challenge.friendchallenge.fragment.FriendChallengeSelectFriendsFragment
import com.velvadex.android.commands.deeplink.DeepLink
import unnamed.DeepLinkHandler as DeepLinkRouter
import javax.inject.Inject

/**
 * A new friend challenge starts from picking its friends.
 */
class FriendChallengeCreateRouter @Inject constructor() : DeepLinkRouter() {
    override fun shouldHandleDeeplink(deepLink: DeepLink?): Boolean {
        return deepLink != null && deepLink.location == 6
    }

    override fun handleRoute(deepLink: DeepLink?) {
        // Uses createBundle(false) rather than a createArgs call, and passes no third singleIntent
        // argument, unlike the challenge home routers.
        singleIntent(FriendChallengeSelectFriendsFragment::class.java, FriendChallengeSelectFriendsFragment.createBundle(false))
    }

    override fun isEnabledOutsideApp(): Boolean = true

    override fun isEnabledInsideApp(): Boolean = true
}
